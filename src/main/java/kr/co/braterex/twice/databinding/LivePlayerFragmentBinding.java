/*
 * Holds typed references to the views of the live_player_fragment layout and offers static entry
 * points that either inflate that layout or wrap a view that already holds it. Every reference is
 * a final field set once by the protected constructor, which a subclass calls after it has located
 * the views. The inflate and bind overloads hand the layout id to ViewDataBinding, which builds
 * the matching implementation and returns it cast to this type. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take
 * one.
 */
package kr.co.braterex.twice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import kr.co.braterex.twice.R;

/**
 * Abstract because a subclass finds the views and passes them in; this class declares no bindable
 * variable of its own.
 */
public abstract class LivePlayerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View camOffBackground;

  /**
   * A ConstraintLayout Group, so changing its visibility changes every view it references in the
   * layout in one call.
   */
  @NonNull
  public final Group camOffGroup;

  @NonNull
  public final ImageView camOffImage;

  @NonNull
  public final TextView camOffMessage;

  @NonNull
  public final View liveBrightnessBar;

  @NonNull
  public final Group liveBrightnessGroup;

  @NonNull
  public final AppCompatImageView liveBrightnessIcon;

  @NonNull
  public final LinearLayout liveBrightnessLayout;

  @NonNull
  public final AppCompatTextView liveBrightnessValue;

  @NonNull
  public final LinearLayout liveBrightnessValueLayout;

  @NonNull
  public final View liveVolumeBar;

  @NonNull
  public final Group liveVolumeGroup;

  @NonNull
  public final AppCompatImageView liveVolumeIcon;

  @NonNull
  public final LinearLayout liveVolumeLayout;

  @NonNull
  public final AppCompatTextView liveVolumeValue;

  @NonNull
  public final LinearLayout liveVolumeValueLayout;

  @NonNull
  public final StyledPlayerView twiceLivePlayer;

  @NonNull
  public final PlayerControlView twicePlayerControl;

  @NonNull
  public final AppCompatImageView twiceRadio;

  @NonNull
  public final View twiceTouchView;

  /**
   * Parameters follow the alphabetical order of the field names, not the slot order the
   * implementation reads them in. Several share the View, Group or LinearLayout type, so two
   * swapped arguments would still compile and leave fields pointing at the wrong views.
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected LivePlayerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View camOffBackground, Group camOffGroup, ImageView camOffImage, TextView camOffMessage,
      View liveBrightnessBar, Group liveBrightnessGroup, AppCompatImageView liveBrightnessIcon,
      LinearLayout liveBrightnessLayout, AppCompatTextView liveBrightnessValue,
      LinearLayout liveBrightnessValueLayout, View liveVolumeBar, Group liveVolumeGroup,
      AppCompatImageView liveVolumeIcon, LinearLayout liveVolumeLayout,
      AppCompatTextView liveVolumeValue, LinearLayout liveVolumeValueLayout,
      StyledPlayerView twiceLivePlayer, PlayerControlView twicePlayerControl,
      AppCompatImageView twiceRadio, View twiceTouchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.camOffBackground = camOffBackground;
    this.camOffGroup = camOffGroup;
    this.camOffImage = camOffImage;
    this.camOffMessage = camOffMessage;
    this.liveBrightnessBar = liveBrightnessBar;
    this.liveBrightnessGroup = liveBrightnessGroup;
    this.liveBrightnessIcon = liveBrightnessIcon;
    this.liveBrightnessLayout = liveBrightnessLayout;
    this.liveBrightnessValue = liveBrightnessValue;
    this.liveBrightnessValueLayout = liveBrightnessValueLayout;
    this.liveVolumeBar = liveVolumeBar;
    this.liveVolumeGroup = liveVolumeGroup;
    this.liveVolumeIcon = liveVolumeIcon;
    this.liveVolumeLayout = liveVolumeLayout;
    this.liveVolumeValue = liveVolumeValue;
    this.liveVolumeValueLayout = liveVolumeValueLayout;
    this.twiceLivePlayer = twiceLivePlayer;
    this.twicePlayerControl = twicePlayerControl;
    this.twiceRadio = twiceRadio;
    this.twiceTouchView = twiceTouchView;
  }

  /**
   * Uses root as the parent for layout parameters and attaches the inflated view to it only when
   * attachToRoot is true, as LayoutInflater does.
   */
  @NonNull
  public static LivePlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LivePlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LivePlayerFragmentBinding>inflateInternal(inflater, R.layout.live_player_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the binding's root view
   * to a hierarchy itself.
   */
  @NonNull
  public static LivePlayerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LivePlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LivePlayerFragmentBinding>inflateInternal(inflater, R.layout.live_player_fragment, null, false, component);
  }

  /**
   * The view must already hold the inflated live_player_fragment layout; the layout id tells
   * ViewDataBinding which implementation to build around it, and the cast assumes that
   * implementation is this type.
   */
  public static LivePlayerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LivePlayerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (LivePlayerFragmentBinding)bind(component, view, R.layout.live_player_fragment);
  }
}
