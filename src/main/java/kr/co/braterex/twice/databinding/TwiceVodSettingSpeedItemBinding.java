/*
 * Gives typed access to one row of the speed settings list: a TextView for the speed and an
 * ImageView marking the checked row. inflate goes to ViewDataBinding.inflateInternal with
 * R.layout.twice_vod_setting_speed_item, and bind looks up an existing root by that layout id. The
 * subclass finds both views and passes them to the constructor in the order its parameters
 * declare. Rebind scheduling comes from ViewDataBinding.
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
 * Binding for the twice_vod_setting_speed_item layout.
 */
public abstract class TwiceVodSettingSpeedItemBinding extends ViewDataBinding {
  /**
   * Final, so a row keeps the same image view even when its binding is reused for another item.
   */
  @NonNull
  public final android.widget.ImageView checkedImage;

  @NonNull
  public final android.widget.TextView speedText;

  /**
   * Parameter order is checkedImage, then speedText, which is not the order of their slots in the
   * subclass. Callers must keep this order.
   */
  protected TwiceVodSettingSpeedItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView checkedImage, android.widget.TextView speedText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkedImage = checkedImage;
    this.speedText = speedText;
  }

  /**
   * Takes the default component. When the row is built for a list, root gives it the list's layout
   * params while attachToRoot stays false.
   */
  @NonNull
  public static TwiceVodSettingSpeedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TwiceVodSettingSpeedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TwiceVodSettingSpeedItemBinding>inflateInternal(inflater, R.layout.twice_vod_setting_speed_item, root, attachToRoot, component);
  }

  /**
   * No parent, so the row's width and height attributes are not applied as layout params until it
   * is added.
   */
  @NonNull
  public static TwiceVodSettingSpeedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TwiceVodSettingSpeedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TwiceVodSettingSpeedItemBinding>inflateInternal(inflater, R.layout.twice_vod_setting_speed_item, null, false, component);
  }

  /**
   * The view must be the root of a twice_vod_setting_speed_item tree, because the lookup is keyed
   * by that layout id.
   */
  public static TwiceVodSettingSpeedItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TwiceVodSettingSpeedItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (TwiceVodSettingSpeedItemBinding)bind(component, view, R.layout.twice_vod_setting_speed_item);
  }
}
