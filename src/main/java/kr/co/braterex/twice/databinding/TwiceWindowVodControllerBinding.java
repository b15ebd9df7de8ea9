/*
 * Gives typed access to the VOD window controller layout and its two image buttons, close and
 * picture-in-picture. Every inflate overload goes to ViewDataBinding.inflateInternal with
 * R.layout.twice_window_vod_controller, and every bind overload looks up an existing root by that
 * layout id. The subclass finds both buttons and passes them to the protected constructor. Its
 * fields match the live controller binding, but it is tied to its own layout and is a separate
 * type.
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
 * Binding for the twice_window_vod_controller layout.
 */
public abstract class TwiceWindowVodControllerBinding extends ViewDataBinding {
  /**
   * Final and set in the constructor, so listeners attached to it stay with this view.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageButton twiceWindowControllerClose;

  /**
   * The picture-in-picture button, fixed for the binding's lifetime.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageButton twiceWindowControllerPip;

  /**
   * The two button parameters share a type, so an order mistake would compile and would only show
   * up as the buttons' fields being swapped.
   */
  protected TwiceWindowVodControllerBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageButton twiceWindowControllerClose, androidx.appcompat.widget.AppCompatImageButton twiceWindowControllerPip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.twiceWindowControllerClose = twiceWindowControllerClose;
    this.twiceWindowControllerPip = twiceWindowControllerPip;
  }

  /**
   * Uses the default component. With attachToRoot false, the root is not added to root.
   */
  @NonNull
  public static TwiceWindowVodControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TwiceWindowVodControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TwiceWindowVodControllerBinding>inflateInternal(inflater, R.layout.twice_window_vod_controller, root, attachToRoot, component);
  }

  /**
   * With no parent, the root's layout_ attributes stay unresolved until the view is added
   * somewhere.
   */
  @NonNull
  public static TwiceWindowVodControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TwiceWindowVodControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TwiceWindowVodControllerBinding>inflateInternal(inflater, R.layout.twice_window_vod_controller, null, false, component);
  }

  /**
   * view must be the root of a twice_window_vod_controller tree. A root inflated from the live
   * controller layout does not match this layout id.
   */
  public static TwiceWindowVodControllerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TwiceWindowVodControllerBinding bind(@NonNull View view, @Nullable Object component) {
    return (TwiceWindowVodControllerBinding)bind(component, view, R.layout.twice_window_vod_controller);
  }
}
