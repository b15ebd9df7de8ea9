/*
 * Typed binding for the list_favorite row. It keeps references to text views for current price,
 * gap, gap rate, volume and title, a gapMark image, four guidelines, and two bindable values: a
 * PriceDataManager.PriceData item and a FavoriteFragment. Instances come from the static inflate
 * and bind methods, which resolve layout list_favorite through the data binding library. A
 * concrete subclass implements setItem and setFragment, and the getters return the stored values.
 */
package kr.co.braterex.gachinet2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.braterex.gachinet2.R;
import kr.co.braterex.gachinet2.modules.PriceDataManager;
import kr.co.braterex.gachinet2.presentations.favorite.FavoriteFragment;

public abstract class ListFavoriteBinding extends ViewDataBinding {
  @NonNull
  public final TextView currentPriceText;

  /**
   * An ImageView, separate from gapText and gapRateText, so each gap view has to be updated on its
   * own.
   */
  @NonNull
  public final ImageView gapMark;

  @NonNull
  public final TextView gapRateText;

  @NonNull
  public final TextView gapText;

  /**
   * Guidelines hold no data. Keeping them as fields lets callers move them through methods such as
   * setGuidelinePercent.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline15;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView volumeText;

  /**
   * Null until setItem runs; getItem returns the stored value unchanged.
   */
  @Bindable
  protected PriceDataManager.PriceData mItem;

  /**
   * Null until setFragment runs; getFragment returns the stored value unchanged.
   */
  @Bindable
  protected FavoriteFragment mFragment;

  /**
   * The view parameters follow alphabetical field order, so guideline15 comes before guideline2. A
   * subclass must pass the views in exactly this order, or the fields will point at the wrong
   * views.
   */
  protected ListFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView currentPriceText, ImageView gapMark, TextView gapRateText, TextView gapText,
      Guideline guideline1, Guideline guideline15, Guideline guideline2, Guideline guideline3,
      TextView titleText, TextView volumeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentPriceText = currentPriceText;
    this.gapMark = gapMark;
    this.gapRateText = gapRateText;
    this.gapText = gapText;
    this.guideline1 = guideline1;
    this.guideline15 = guideline15;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.titleText = titleText;
    this.volumeText = volumeText;
  }

  public abstract void setItem(@Nullable PriceDataManager.PriceData item);

  @Nullable
  public PriceDataManager.PriceData getItem() {
    return mItem;
  }

  public abstract void setFragment(@Nullable FavoriteFragment fragment);

  @Nullable
  public FavoriteFragment getFragment() {
    return mFragment;
  }

  /**
   * Passing the parent with attachToRoot false lets the row take layout params from that parent
   * without being added to it, the usual form inside a list adapter.
   */
  @NonNull
  public static ListFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListFavoriteBinding>inflateInternal(inflater, R.layout.list_favorite, root, attachToRoot, component);
  }

  @NonNull
  public static ListFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the inflated root has no container to resolve its layout params against.
   */
  @NonNull
  @Deprecated
  public static ListFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListFavoriteBinding>inflateInternal(inflater, R.layout.list_favorite, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from list_favorite, for example one kept by a view
   * holder.
   */
  public static ListFavoriteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListFavoriteBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListFavoriteBinding)bind(component, view, R.layout.list_favorite);
  }
}
