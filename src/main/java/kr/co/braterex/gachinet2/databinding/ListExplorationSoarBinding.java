/*
 * Holds typed references to the views of the list_exploration_soar row: a CandleView, five
 * guidelines, text views such as rankTextView and stockPriceTextView, and a plain View field named
 * layout. The class declares no bindable variables. Callers get the binding from an inflate or
 * bind method and then set content on these fields directly.
 */
package kr.co.braterex.gachinet2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.braterex.gachinet2.R;
import kr.co.braterex.gachinet2.presentations.exploration.soar.candle.CandleView;

public abstract class ListExplorationSoarBinding extends ViewDataBinding {
  /**
   * Declared with its CandleView type, so callers can use that class's own methods without a cast.
   */
  @NonNull
  public final CandleView candleChartView;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  /**
   * Typed only as View, so a caller must cast it before using any subclass method.
   */
  @NonNull
  public final View layout;

  @NonNull
  public final TextView percentText;

  /**
   * percentText and percentTextView are separate views with separate ids, so writing to one never
   * updates the other.
   */
  @NonNull
  public final TextView percentTextView;

  @NonNull
  public final TextView rankTextView;

  @NonNull
  public final TextView stockNameTextView;

  @NonNull
  public final TextView stockPriceTextView;

  /**
   * Each view argument fills a final field once here. The order matches the field list, so a
   * subclass must pass the views in exactly this sequence.
   */
  protected ListExplorationSoarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CandleView candleChartView, Guideline guideline1,
      Guideline guideline2, Guideline guideline3, Guideline guideline4, Guideline guideline5,
      View layout, TextView percentText, TextView percentTextView, TextView rankTextView,
      TextView stockNameTextView, TextView stockPriceTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.candleChartView = candleChartView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.layout = layout;
    this.percentText = percentText;
    this.percentTextView = percentTextView;
    this.rankTextView = rankTextView;
    this.stockNameTextView = stockNameTextView;
    this.stockPriceTextView = stockPriceTextView;
  }

  /**
   * Passing the parent with attachToRoot false lets the row take layout params from that parent
   * without being added to it.
   */
  @NonNull
  public static ListExplorationSoarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListExplorationSoarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListExplorationSoarBinding>inflateInternal(inflater, R.layout.list_exploration_soar, root, attachToRoot, component);
  }

  @NonNull
  public static ListExplorationSoarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the inflated root has no container to resolve its layout params against.
   */
  @NonNull
  @Deprecated
  public static ListExplorationSoarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListExplorationSoarBinding>inflateInternal(inflater, R.layout.list_exploration_soar, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from list_exploration_soar, for example one kept by a
   * view holder.
   */
  public static ListExplorationSoarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListExplorationSoarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListExplorationSoarBinding)bind(component, view, R.layout.list_exploration_soar);
  }
}
