/*
 * Holds typed references to the views of the twice_window_live layout: a player view, a control
 * view, and a background, image, message and Group named for the cam-off state. Static factories
 * inflate that layout or wrap an existing view of it. Each factory passes the one layout id to the
 * data binding library's inflateInternal or bind, and the library's subclass fills the final
 * fields through the protected constructor. No bindable variable is declared, so this type only
 * gives direct view access.
 */
package kr.co.braterex.twice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import kr.co.braterex.twice.R;

public abstract class TwiceWindowLiveBinding extends ViewDataBinding {
  @NonNull
  public final View camOffBackground;

  @NonNull
  public final Group camOffGroup;

  @NonNull
  public final ImageView camOffImage;

  @NonNull
  public final TextView camOffMessage;

  @NonNull
  public final StyledPlayerView twiceWindowLivePlayer;

  @NonNull
  public final PlayerControlView twiceWindowPlayerControl;

  /**
   * Stores each view that the subclass has already located; _localFieldCount tells the base class
   * how many observable fields to watch.
   */
  protected TwiceWindowLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View camOffBackground, Group camOffGroup, ImageView camOffImage, TextView camOffMessage,
      StyledPlayerView twiceWindowLivePlayer, PlayerControlView twiceWindowPlayerControl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.camOffBackground = camOffBackground;
    this.camOffGroup = camOffGroup;
    this.camOffImage = camOffImage;
    this.camOffMessage = camOffMessage;
    this.twiceWindowLivePlayer = twiceWindowLivePlayer;
    this.twiceWindowPlayerControl = twiceWindowPlayerControl;
  }

  /**
   * Uses the default component held by DataBindingUtil. With attachToRoot false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static TwiceWindowLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TwiceWindowLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TwiceWindowLiveBinding>inflateInternal(inflater, R.layout.twice_window_live, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so nothing is attached.
   */
  @NonNull
  public static TwiceWindowLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TwiceWindowLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TwiceWindowLiveBinding>inflateInternal(inflater, R.layout.twice_window_live, null, false, component);
  }

  /**
   * Wraps a view that is expected to be the root of the twice_window_live layout, using the
   * default component.
   */
  public static TwiceWindowLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TwiceWindowLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns the general ViewDataBinding type, hence the cast.
    return (TwiceWindowLiveBinding)bind(component, view, R.layout.twice_window_live);
  }
}
