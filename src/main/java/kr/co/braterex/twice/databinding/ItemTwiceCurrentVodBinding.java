/*
 * Binds the item_twice_current_vod layout, which exposes no child views and no variables, so the
 * binding is only a handle to the root. Its static factories inflate the layout or wrap an
 * existing root through ViewDataBinding.inflateInternal and ViewDataBinding.bind. Both are keyed
 * by the layout's resource id.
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
 * Binding for the item_twice_current_vod layout.
 */
public abstract class ItemTwiceCurrentVodBinding extends ViewDataBinding {
  /**
   * Takes no view arguments; the root is reached through getRoot on the base class.
   */
  protected ItemTwiceCurrentVodBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemTwiceCurrentVodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds DataBindingUtil's default component and calls the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTwiceCurrentVodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A root plus attachToRoot true attaches the item to root. False only uses root for layout
    // parameters.
    return ViewDataBinding.<ItemTwiceCurrentVodBinding>inflateInternal(inflater, R.layout.item_twice_current_vod, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTwiceCurrentVodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTwiceCurrentVodBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the item is not attached.
    return ViewDataBinding.<ItemTwiceCurrentVodBinding>inflateInternal(inflater, R.layout.item_twice_current_vod, null, false, component);
  }

  public static ItemTwiceCurrentVodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTwiceCurrentVodBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root inflated from item_twice_current_vod, the id this lookup uses.
    return (ItemTwiceCurrentVodBinding)bind(component, view, R.layout.item_twice_current_vod);
  }
}
