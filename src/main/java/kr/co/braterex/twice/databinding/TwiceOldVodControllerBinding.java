/*
 * Binding for the old VOD controller layout. It exposes no child views, only the root and the
 * standard inflate and bind entry points. Every inflate overload calls
 * ViewDataBinding.inflateInternal with R.layout.twice_old_vod_controller. Every bind overload
 * looks up an existing root by that same layout id. The subclass handles the root view and the
 * pending-rebind state.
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
 * Binding for the twice_old_vod_controller layout.
 */
public abstract class TwiceOldVodControllerBinding extends ViewDataBinding {
  /**
   * No child views are passed, because the layout names none. _localFieldCount is the number of
   * observed fields, which the subclass sets to 0.
   */
  protected TwiceOldVodControllerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Goes through the default DataBindingComponent. root supplies layout params and is the parent
   * only when attachToRoot is true.
   */
  @NonNull
  public static TwiceOldVodControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TwiceOldVodControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TwiceOldVodControllerBinding>inflateInternal(inflater, R.layout.twice_old_vod_controller, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attach, so the root has no layout params until a container
   * adds it.
   */
  @NonNull
  public static TwiceOldVodControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TwiceOldVodControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TwiceOldVodControllerBinding>inflateInternal(inflater, R.layout.twice_old_vod_controller, null, false, component);
  }

  /**
   * Succeeds only for a view that is the root of a twice_old_vod_controller tree, because that
   * layout id keys the lookup.
   */
  public static TwiceOldVodControllerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TwiceOldVodControllerBinding bind(@NonNull View view, @Nullable Object component) {
    return (TwiceOldVodControllerBinding)bind(component, view, R.layout.twice_old_vod_controller);
  }
}
