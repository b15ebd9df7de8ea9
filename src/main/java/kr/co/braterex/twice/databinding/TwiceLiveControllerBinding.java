/*
 * Holds typed references to the views of the twice_live_controller layout, plus one bindable
 * Boolean, isFullSensor, and offers static entry points that inflate that layout or wrap an
 * existing view. The view fields are final and set once by the protected constructor.
 * mIsFullSensor can change at any time through setIsFullSensor, which subclasses implement to
 * store the value and schedule a rebind. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which hand the layout id to
 * ViewDataBinding so it can build the matching implementation.
 */
package kr.co.braterex.twice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.braterex.twice.R;

/**
 * Abstract because the view lookup and setIsFullSensor are left to subclasses.
 */
public abstract class TwiceLiveControllerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton exoPause;

  @NonNull
  public final AppCompatImageButton exoPlay;

  @NonNull
  public final AppCompatButton liveBtnLastChat;

  @NonNull
  public final AppCompatImageButton liveChat;

  @NonNull
  public final AppCompatImageView liveCurrent;

  @NonNull
  public final AppCompatTextView liveCurrentText;

  /**
   * The root ConstraintLayout; the implementations take it from slot 0 of their bindings array.
   */
  @NonNull
  public final ConstraintLayout liveLayout;

  @NonNull
  public final AppCompatImageButton liveLock;

  @NonNull
  public final AppCompatImageButton livePip;

  @NonNull
  public final AppCompatTextView livePosition;

  @NonNull
  public final AppCompatImageButton liveRadio;

  @NonNull
  public final AppCompatImageButton liveReduce;

  @NonNull
  public final AppCompatImageButton liveRotation;

  /**
   * Guidelines are ConstraintLayout positioning helpers that draw nothing; they are held here only
   * as references.
   */
  @NonNull
  public final Guideline liveRotationBottomGuideline;

  @NonNull
  public final Guideline liveRotationTopGuideline;

  @NonNull
  public final AppCompatTextView liveTitle;

  @NonNull
  public final Guideline liveTitleGuideline;

  /**
   * The bindable value read by executeBindings in the implementations. It may be null, and those
   * passes treat null as false.
   */
  @Bindable
  protected Boolean mIsFullSensor;

  /**
   * Parameters follow the alphabetical order of the field names. Nine of them are
   * AppCompatImageButton, so swapped arguments would still compile and leave buttons bound to the
   * wrong fields.
   */
  protected TwiceLiveControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton exoPause, AppCompatImageButton exoPlay,
      AppCompatButton liveBtnLastChat, AppCompatImageButton liveChat,
      AppCompatImageView liveCurrent, AppCompatTextView liveCurrentText,
      ConstraintLayout liveLayout, AppCompatImageButton liveLock, AppCompatImageButton livePip,
      AppCompatTextView livePosition, AppCompatImageButton liveRadio,
      AppCompatImageButton liveReduce, AppCompatImageButton liveRotation,
      Guideline liveRotationBottomGuideline, Guideline liveRotationTopGuideline,
      AppCompatTextView liveTitle, Guideline liveTitleGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.liveBtnLastChat = liveBtnLastChat;
    this.liveChat = liveChat;
    this.liveCurrent = liveCurrent;
    this.liveCurrentText = liveCurrentText;
    this.liveLayout = liveLayout;
    this.liveLock = liveLock;
    this.livePip = livePip;
    this.livePosition = livePosition;
    this.liveRadio = liveRadio;
    this.liveReduce = liveReduce;
    this.liveRotation = liveRotation;
    this.liveRotationBottomGuideline = liveRotationBottomGuideline;
    this.liveRotationTopGuideline = liveRotationTopGuideline;
    this.liveTitle = liveTitle;
    this.liveTitleGuideline = liveTitleGuideline;
  }

  /**
   * Implementations must both store the value in mIsFullSensor and request a rebind; storing it
   * alone would leave the views unchanged.
   */
  public abstract void setIsFullSensor(@Nullable Boolean isFullSensor);

  /**
   * Returns the stored object as it is, so the result is null, not false, when nothing has been
   * set or null was passed.
   */
  @Nullable
  public Boolean getIsFullSensor() {
    return mIsFullSensor;
  }

  /**
   * Uses root as the parent for layout parameters and attaches the inflated view to it only when
   * attachToRoot is true.
   */
  @NonNull
  public static TwiceLiveControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TwiceLiveControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TwiceLiveControllerBinding>inflateInternal(inflater, R.layout.twice_live_controller, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching; the caller must place the root view in a
   * hierarchy itself.
   */
  @NonNull
  public static TwiceLiveControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TwiceLiveControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TwiceLiveControllerBinding>inflateInternal(inflater, R.layout.twice_live_controller, null, false, component);
  }

  /**
   * The view must already hold the twice_live_controller layout; the cast assumes ViewDataBinding
   * returns a subclass of this type for it.
   */
  public static TwiceLiveControllerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TwiceLiveControllerBinding bind(@NonNull View view, @Nullable Object component) {
    return (TwiceLiveControllerBinding)bind(component, view, R.layout.twice_live_controller);
  }
}
