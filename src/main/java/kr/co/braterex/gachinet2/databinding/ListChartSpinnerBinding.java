/*
 * Declares the binding for the list_chart_spinner layout: a market-type, stock-code and stock-name
 * text view, plus a nullable SearchHistoryItem. The inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * The shorter forms pass DataBindingUtil's default component. A caller creates the binding and
 * then calls setItem, which the subclass turns into text and visibility updates.
 */
package kr.co.braterex.gachinet2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.braterex.gachinet2.R;
import kr.co.braterex.gachinet2.modules.SearchHistoryManager;

public abstract class ListChartSpinnerBinding extends ViewDataBinding {
  @NonNull
  public final TextView marketTypeText;

  @NonNull
  public final TextView stockCodeText;

  @NonNull
  public final TextView stockNameText;

  /**
   * Holds the item given to setItem and is returned by getItem; it is null until one is set.
   */
  @Bindable
  protected SearchHistoryManager.SearchHistoryItem mItem;

  protected ListChartSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView marketTypeText, TextView stockCodeText, TextView stockNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.marketTypeText = marketTypeText;
    this.stockCodeText = stockCodeText;
    this.stockNameText = stockNameText;
  }

  /**
   * In the subclass shown, this stores the item, marks it dirty and requests a rebind.
   */
  public abstract void setItem(@Nullable SearchHistoryManager.SearchHistoryItem item);

  @Nullable
  public SearchHistoryManager.SearchHistoryItem getItem() {
    return mItem;
  }

  @NonNull
  public static ListChartSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListChartSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; a non-null root also supplies layout
    // parameters.
    return ViewDataBinding.<ListChartSpinnerBinding>inflateInternal(inflater, R.layout.list_chart_spinner, root, attachToRoot, component);
  }

  @NonNull
  public static ListChartSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListChartSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned view is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<ListChartSpinnerBinding>inflateInternal(inflater, R.layout.list_chart_spinner, null, false, component);
  }

  public static ListChartSpinnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListChartSpinnerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from list_chart_spinner, the layout id passed to bind.
    return (ListChartSpinnerBinding)bind(component, view, R.layout.list_chart_spinner);
  }
}
