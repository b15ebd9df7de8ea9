/*
 * Binding type for twice_activity_live_controller that holds no view fields, giving callers only
 * typed access to the root and the usual factory methods. The short inflate and bind overloads add
 * DataBindingUtil's default component and delegate to deprecated overloads. Those hand the layout
 * id to ViewDataBinding's helpers, which build the concrete subclass.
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
 * Binding for the twice_activity_live_controller layout.
 */
public abstract class TwiceActivityLiveControllerBinding extends ViewDataBinding {
  protected TwiceActivityLiveControllerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // No views are passed because the subclass registers no child ids, and it passes 0 observable
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TwiceActivityLiveControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TwiceActivityLiveControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<TwiceActivityLiveControllerBinding>inflateInternal(inflater, R.layout.twice_activity_live_controller, root, attachToRoot, component);
  }

  @NonNull
  public static TwiceActivityLiveControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TwiceActivityLiveControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false gives a detached tree without parent layout parameters.
    return ViewDataBinding.<TwiceActivityLiveControllerBinding>inflateInternal(inflater, R.layout.twice_activity_live_controller, null, false, component);
  }

  public static TwiceActivityLiveControllerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TwiceActivityLiveControllerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the library builds for view, and the result is then cast
    // to this type.
    return (TwiceActivityLiveControllerBinding)bind(component, view, R.layout.twice_activity_live_controller);
  }
}
