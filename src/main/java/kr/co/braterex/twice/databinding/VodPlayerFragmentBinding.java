/*
 * Holds typed references to the views of the vod_player_fragment layout and creates the binding
 * for it. Each inflate overload hands the fixed layout id to ViewDataBinding.inflateInternal. Each
 * bind overload attaches to a view that is already inflated. The overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent(). The concrete subclass looks the views up
 * and passes them to the protected constructor, which stores each one once in a public final
 * field. The brightness and volume sets each pair a bar, an icon, a value text, two LinearLayouts
 * and a constraint Group, next to the ExoPlayer player view and two control views.
 */
package kr.co.braterex.twice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import kr.co.braterex.twice.R;

public abstract class VodPlayerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final PlayerControlView genplayerPlayerControl2;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final PlayerControlView twicePlayerControl;

  @NonNull
  public final AppCompatImageView twiceRadio;

  @NonNull
  public final View twiceTouchView;

  @NonNull
  public final StyledPlayerView twiceVodPlayer;

  @NonNull
  public final View vodBrightnessBar;

  /**
   * A ConstraintLayout Group, so setting its visibility shows or hides every brightness view it
   * references in one call.
   */
  @NonNull
  public final Group vodBrightnessGroup;

  @NonNull
  public final AppCompatImageView vodBrightnessIcon;

  @NonNull
  public final LinearLayout vodBrightnessLayout;

  @NonNull
  public final AppCompatTextView vodBrightnessValue;

  @NonNull
  public final LinearLayout vodBrightnessValueLayout;

  @NonNull
  public final View vodVolumeBar;

  /**
   * Also a Group: toggling it changes the visibility of all referenced volume views together.
   */
  @NonNull
  public final Group vodVolumeGroup;

  @NonNull
  public final AppCompatImageView vodVolumeIcon;

  @NonNull
  public final LinearLayout vodVolumeLayout;

  @NonNull
  public final AppCompatTextView vodVolumeValue;

  @NonNull
  public final LinearLayout vodVolumeValueLayout;

  /**
   * The parameter order must match the casts in the subclass constructor, which takes each view
   * out of its bindings array by index. Reordering here without reordering there assigns views to
   * the wrong fields or fails a cast. _localFieldCount is the number of observable fields the
   * binding tracks and is forwarded unchanged.
   */
  protected VodPlayerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayerControlView genplayerPlayerControl2, Guideline guideline1, Guideline guideline2,
      Guideline guideline3, PlayerControlView twicePlayerControl, AppCompatImageView twiceRadio,
      View twiceTouchView, StyledPlayerView twiceVodPlayer, View vodBrightnessBar,
      Group vodBrightnessGroup, AppCompatImageView vodBrightnessIcon, LinearLayout vodBrightnessLayout,
      AppCompatTextView vodBrightnessValue, LinearLayout vodBrightnessValueLayout, View vodVolumeBar,
      Group vodVolumeGroup, AppCompatImageView vodVolumeIcon, LinearLayout vodVolumeLayout,
      AppCompatTextView vodVolumeValue, LinearLayout vodVolumeValueLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.genplayerPlayerControl2 = genplayerPlayerControl2;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.twicePlayerControl = twicePlayerControl;
    this.twiceRadio = twiceRadio;
    this.twiceTouchView = twiceTouchView;
    this.twiceVodPlayer = twiceVodPlayer;
    this.vodBrightnessBar = vodBrightnessBar;
    this.vodBrightnessGroup = vodBrightnessGroup;
    this.vodBrightnessIcon = vodBrightnessIcon;
    this.vodBrightnessLayout = vodBrightnessLayout;
    this.vodBrightnessValue = vodBrightnessValue;
    this.vodBrightnessValueLayout = vodBrightnessValueLayout;
    this.vodVolumeBar = vodVolumeBar;
    this.vodVolumeGroup = vodVolumeGroup;
    this.vodVolumeIcon = vodVolumeIcon;
    this.vodVolumeLayout = vodVolumeLayout;
    this.vodVolumeValue = vodVolumeValue;
    this.vodVolumeValueLayout = vodVolumeValueLayout;
  }

  @NonNull
  public static VodPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this is the entry point for callers that set no
    // DataBindingComponent. With attachToRoot false, the parent only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static VodPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the layout id fixed, so this class only ever inflates
    // vod_player_fragment.
    return ViewDataBinding.<VodPlayerFragmentBinding>inflateInternal(inflater, R.layout.vod_player_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static VodPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static VodPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root is detached. The caller must
    // add it to a hierarchy, for example by returning it from a fragment's onCreateView.
    return ViewDataBinding.<VodPlayerFragmentBinding>inflateInternal(inflater, R.layout.vod_player_fragment, null, false, component);
  }

  @NonNull
  public static VodPlayerFragmentBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; only the default component is supplied.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static VodPlayerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class pick the matching binding class. The cast assumes the view
    // was inflated from vod_player_fragment.
    return (VodPlayerFragmentBinding)bind(component, view, R.layout.vod_player_fragment);
  }
}
