/*
 * Declares the binding for the list_exploration layout, which has twelve views. These are three
 * image views, a FrameLayout around the favourite mark, four text views and four Guidelines. It
 * also has two bindable variables: an ExplorationData item and an ExplorationStarFragment. The
 * inflate and bind factories follow the same pattern as the other row bindings and resolve to
 * R.layout.list_exploration. setFragment and setItem are abstract, so a subclass decides how each
 * variable reaches the views and when a rebind is requested.
 */
package kr.co.braterex.gachinet2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.braterex.gachinet2.R;
import kr.co.braterex.gachinet2.modules.ExplorationDataManager;
import kr.co.braterex.gachinet2.presentations.exploration.sub.ExplorationStarFragment;

public abstract class ListExplorationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView favoriteMark;

  @NonNull
  public final FrameLayout favoriteMarkLayout;

  @NonNull
  public final ImageView gapMark;

  @NonNull
  public final TextView gapText;

  /**
   * Guideline is a ConstraintLayout helper that is never drawn. These four fields only let code
   * reach the guides that position the other views.
   */
  @NonNull
  public final Guideline guideline0;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView outcomeMark;

  @NonNull
  public final TextView percent;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the fragment that setFragment receives in a subclass, and is returned by getFragment.
   * It stays null until it is set.
   */
  @Bindable
  protected ExplorationStarFragment mFragment;

  /**
   * Holds the ExplorationData row item; getItem returns it and it may be null.
   */
  @Bindable
  protected ExplorationDataManager.ExplorationData mItem;

  /**
   * The view parameters follow the field names in alphabetical order, and a subclass must pass
   * them in exactly this order. Swapping two views of the same type would still compile but would
   * bind the wrong view.
   */
  protected ListExplorationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView favoriteMark, FrameLayout favoriteMarkLayout, ImageView gapMark, TextView gapText,
      Guideline guideline0, Guideline guideline1, Guideline guideline2, Guideline guideline3,
      ImageView outcomeMark, TextView percent, TextView timeText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favoriteMark = favoriteMark;
    this.favoriteMarkLayout = favoriteMarkLayout;
    this.gapMark = gapMark;
    this.gapText = gapText;
    this.guideline0 = guideline0;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.outcomeMark = outcomeMark;
    this.percent = percent;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  /**
   * Abstract, so each implementation chooses how the fragment is stored and whether setting it
   * triggers a rebind.
   */
  public abstract void setFragment(@Nullable ExplorationStarFragment fragment);

  /**
   * Abstract like setFragment. The item and the fragment are independent variables and may be set
   * in either order.
   */
  public abstract void setItem(@Nullable ExplorationDataManager.ExplorationData item);

  @Nullable
  public ExplorationDataManager.ExplorationData getItem() {
    return mItem;
  }

  @Nullable
  public ExplorationStarFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static ListExplorationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListExplorationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root; a non-null root also supplies its
    // layout parameters.
    return ViewDataBinding.<ListExplorationBinding>inflateInternal(inflater, R.layout.list_exploration, root, attachToRoot, component);
  }

  @NonNull
  public static ListExplorationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListExplorationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row is returned detached and without parent layout
    // parameters.
    return ViewDataBinding.<ListExplorationBinding>inflateInternal(inflater, R.layout.list_exploration, null, false, component);
  }

  public static ListExplorationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListExplorationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from list_exploration, the layout id passed to bind.
    return (ListExplorationBinding)bind(component, view, R.layout.list_exploration);
  }
}
