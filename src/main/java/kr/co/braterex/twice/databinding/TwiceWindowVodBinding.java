/*
 * Holds typed references to the player view and control view of the twice_window_vod layout.
 * Static factories inflate that layout or wrap an existing view of it, and each passes the one
 * layout id to the data binding library's inflateInternal or bind. The subclass the library picks
 * fills both final fields through the protected constructor. No bindable variable is declared.
 */
package kr.co.braterex.twice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import kr.co.braterex.twice.R;

public abstract class TwiceWindowVodBinding extends ViewDataBinding {
  @NonNull
  public final PlayerControlView twiceWindowVodPlayerControl;

  @NonNull
  public final StyledPlayerView twiceWindowVodPlayerView;

  /**
   * Stores the two views that the subclass has located; _localFieldCount tells the base class how
   * many observable fields to watch.
   */
  protected TwiceWindowVodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayerControlView twiceWindowVodPlayerControl, StyledPlayerView twiceWindowVodPlayerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.twiceWindowVodPlayerControl = twiceWindowVodPlayerControl;
    this.twiceWindowVodPlayerView = twiceWindowVodPlayerView;
  }

  /**
   * Uses the default component held by DataBindingUtil. With attachToRoot false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static TwiceWindowVodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TwiceWindowVodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TwiceWindowVodBinding>inflateInternal(inflater, R.layout.twice_window_vod, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so nothing is attached.
   */
  @NonNull
  public static TwiceWindowVodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TwiceWindowVodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TwiceWindowVodBinding>inflateInternal(inflater, R.layout.twice_window_vod, null, false, component);
  }

  /**
   * Wraps a view that is expected to be the root of the twice_window_vod layout, using the default
   * component.
   */
  public static TwiceWindowVodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TwiceWindowVodBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns the general ViewDataBinding type, hence the cast.
    return (TwiceWindowVodBinding)bind(component, view, R.layout.twice_window_vod);
  }
}
