/*
 * Gives typed access to the playback-speed settings layout and its RecyclerView, speedList. Every
 * inflate overload goes to ViewDataBinding.inflateInternal with R.layout.twice_vod_setting_speed.
 * Every bind overload looks up an already inflated root by that same layout id. The subclass finds
 * the list and passes it to the protected constructor. This binding only exposes the view; the
 * list's adapter and items are not set here.
 */
package kr.co.braterex.twice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.braterex.twice.R;

/**
 * Binding for the twice_vod_setting_speed layout.
 */
public abstract class TwiceVodSettingSpeedBinding extends ViewDataBinding {
  /**
   * Final and assigned once, so the list is the same view instance for the life of the binding.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView speedList;

  /**
   * _localFieldCount counts observed fields; the subclass passes 0.
   */
  protected TwiceVodSettingSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView speedList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.speedList = speedList;
  }

  /**
   * Uses the default component. With attachToRoot false, root only provides layout params.
   */
  @NonNull
  public static TwiceVodSettingSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TwiceVodSettingSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TwiceVodSettingSpeedBinding>inflateInternal(inflater, R.layout.twice_vod_setting_speed, root, attachToRoot, component);
  }

  /**
   * With no parent, the root's layout_ attributes are not applied until the view is added
   * somewhere.
   */
  @NonNull
  public static TwiceVodSettingSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TwiceVodSettingSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TwiceVodSettingSpeedBinding>inflateInternal(inflater, R.layout.twice_vod_setting_speed, null, false, component);
  }

  /**
   * The view must be the root of a twice_vod_setting_speed tree, because that layout id drives the
   * lookup.
   */
  public static TwiceVodSettingSpeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TwiceVodSettingSpeedBinding bind(@NonNull View view, @Nullable Object component) {
    return (TwiceVodSettingSpeedBinding)bind(component, view, R.layout.twice_vod_setting_speed);
  }
}
