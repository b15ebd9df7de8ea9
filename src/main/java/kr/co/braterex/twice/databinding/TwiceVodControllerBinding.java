/*
 * Holds typed references to the views of the twice_vod_controller layout and one bindable Boolean.
 * It also offers static factories that either inflate that layout or attach to a view already
 * inflated from it. Each factory passes the same layout id to the data binding library's
 * inflateInternal or bind, and the library picks the concrete subclass that fills these final
 * fields through the protected constructor. The Boolean is changed only through setIsFullSensor,
 * which the subclass implements so the change also schedules a view update; getIsFullSensor just
 * reads back what was stored.
 */
package kr.co.braterex.twice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

import kr.co.braterex.twice.R;

public abstract class TwiceVodControllerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView exoDuration;

  @NonNull
  public final AppCompatImageButton exoPause;

  @NonNull
  public final AppCompatImageButton exoPlay;

  @NonNull
  public final AppCompatTextView exoPosition;

  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final Guideline genplayerExoNextGuide;

  @NonNull
  public final Guideline genplayerExoPrevGuide;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final AppCompatImageButton vodChat;

  @NonNull
  public final ConstraintLayout vodControllerLayout;

  @NonNull
  public final AppCompatImageButton vodLock;

  @NonNull
  public final AppCompatImageButton vodNext;

  @NonNull
  public final AppCompatImageButton vodPip;

  @NonNull
  public final AppCompatImageButton vodPrev;

  @NonNull
  public final AppCompatImageButton vodRadio;

  @NonNull
  public final AppCompatImageButton vodReduce;

  @NonNull
  public final AppCompatImageView vodRotation;

  @NonNull
  public final AppCompatImageButton vodSetting;

  @NonNull
  public final Guideline vodTitleGuideline;

  @NonNull
  public final AppCompatTextView vodTitleTextView;

  @Bindable
  protected Boolean mIsFullSensor;

  /**
   * Receives every view after the subclass has located it and stores each in its final field.
   * _localFieldCount tells the base class how many observable fields it must watch.
   */
  protected TwiceVodControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView exoDuration, AppCompatImageButton exoPause, AppCompatImageButton exoPlay,
      AppCompatTextView exoPosition, DefaultTimeBar exoProgress, Guideline genplayerExoNextGuide,
      Guideline genplayerExoPrevGuide, Guideline guideline5, Guideline guideline6,
      AppCompatImageButton vodChat, ConstraintLayout vodControllerLayout,
      AppCompatImageButton vodLock, AppCompatImageButton vodNext, AppCompatImageButton vodPip,
      AppCompatImageButton vodPrev, AppCompatImageButton vodRadio, AppCompatImageButton vodReduce,
      AppCompatImageView vodRotation, AppCompatImageButton vodSetting,
      Guideline vodTitleGuideline, AppCompatTextView vodTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exoDuration = exoDuration;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.genplayerExoNextGuide = genplayerExoNextGuide;
    this.genplayerExoPrevGuide = genplayerExoPrevGuide;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.vodChat = vodChat;
    this.vodControllerLayout = vodControllerLayout;
    this.vodLock = vodLock;
    this.vodNext = vodNext;
    this.vodPip = vodPip;
    this.vodPrev = vodPrev;
    this.vodRadio = vodRadio;
    this.vodReduce = vodReduce;
    this.vodRotation = vodRotation;
    this.vodSetting = vodSetting;
    this.vodTitleGuideline = vodTitleGuideline;
    this.vodTitleTextView = vodTitleTextView;
  }

  /**
   * Abstract so the implementation can both store the value and flag the rotation view for update.
   * Writing mIsFullSensor directly would skip that flag, so the view would not change until some
   * other rebind ran.
   */
  public abstract void setIsFullSensor(@Nullable Boolean isFullSensor);

  /**
   * Returns the stored object without unboxing, so null means the value was never set or was
   * cleared.
   */
  @Nullable
  public Boolean getIsFullSensor() {
    return mIsFullSensor;
  }

  /**
   * Uses the default component held by DataBindingUtil. When attachToRoot is true the inflated
   * layout is added to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static TwiceVodControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant that takes a component; the two-argument and three-argument overloads reach the
   * library through this method or its sibling below.
   */
  @NonNull
  @Deprecated
  public static TwiceVodControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TwiceVodControllerBinding>inflateInternal(inflater, R.layout.twice_vod_controller, root, attachToRoot, component);
  }

  /**
   * For inflation with no parent: nothing is attached and no parent layout parameters apply.
   */
  @NonNull
  public static TwiceVodControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TwiceVodControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TwiceVodControllerBinding>inflateInternal(inflater, R.layout.twice_vod_controller, null, false, component);
  }

  /**
   * Wraps an existing view, which is expected to be the root of the twice_vod_controller layout,
   * using the default component.
   */
  public static TwiceVodControllerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TwiceVodControllerBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns the general ViewDataBinding type, hence the cast to this class.
    return (TwiceVodControllerBinding)bind(component, view, R.layout.twice_vod_controller);
  }
}
