/*
 * Declares the binding for the list_chart_history_catch layout: three text views and a nullable
 * DayHistory item that a subclass is meant to write into them. The static inflate overloads build
 * the layout through ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is
 * already inflated. The shorter overload of each pair passes DataBindingUtil's default component.
 * Callers get an instance from one of these factories and then call setItem to supply data.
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
import kr.co.braterex.gachinet2.modules.ExplorationDataManager;

public abstract class ListChartHistoryCatchBinding extends ViewDataBinding {
  @NonNull
  public final TextView checkGapText;

  @NonNull
  public final TextView checkHistoryText;

  @NonNull
  public final TextView checkTimeText;

  /**
   * Holds the item given to setItem so that getItem can return it; it is null until an item is
   * set.
   */
  @Bindable
  protected ExplorationDataManager.ExplorationData.DayHistory mItem;

  protected ListChartHistoryCatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView checkGapText, TextView checkHistoryText, TextView checkTimeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkGapText = checkGapText;
    this.checkHistoryText = checkHistoryText;
    this.checkTimeText = checkTimeText;
  }

  /**
   * The subclass shown stores the item in mItem, marks it dirty and requests a rebind.
   */
  public abstract void setItem(@Nullable ExplorationDataManager.ExplorationData.DayHistory item);

  @Nullable
  public ExplorationDataManager.ExplorationData.DayHistory getItem() {
    return mItem;
  }

  @NonNull
  public static ListChartHistoryCatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListChartHistoryCatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; a non-null root also supplies
    // the layout parameters.
    return ViewDataBinding.<ListChartHistoryCatchBinding>inflateInternal(inflater, R.layout.list_chart_history_catch, root, attachToRoot, component);
  }

  @NonNull
  public static ListChartHistoryCatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListChartHistoryCatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is not attached and gets no parent layout
    // parameters.
    return ViewDataBinding.<ListChartHistoryCatchBinding>inflateInternal(inflater, R.layout.list_chart_history_catch, null, false, component);
  }

  public static ListChartHistoryCatchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListChartHistoryCatchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from list_chart_history_catch, the layout id passed
    // to bind.
    return (ListChartHistoryCatchBinding)bind(component, view, R.layout.list_chart_history_catch);
  }
}
