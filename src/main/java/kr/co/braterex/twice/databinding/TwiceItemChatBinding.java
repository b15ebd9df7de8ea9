/*
 * Binding type for twice_item_chat that exposes the layout's chatTextView as a public final field
 * and supplies factories for the layout. Overloads without a component use DataBindingUtil's
 * default one and delegate to deprecated overloads. Those pass the layout id to ViewDataBinding,
 * which builds and returns the fitting concrete subclass.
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
 * Binding for the twice_item_chat layout (portrait and landscape).
 */
public abstract class TwiceItemChatBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView chatTextView;

  /**
   * chatTextView comes from the subclass already cast from slot 1 of its bindings array.
   */
  protected TwiceItemChatBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView chatTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatTextView = chatTextView;
  }

  @NonNull
  public static TwiceItemChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TwiceItemChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing the parent as root with attachToRoot false gives the new tree the parent's layout
    // parameters without adding it to the parent.
    return ViewDataBinding.<TwiceItemChatBinding>inflateInternal(inflater, R.layout.twice_item_chat, root, attachToRoot, component);
  }

  @NonNull
  public static TwiceItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TwiceItemChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no root, the returned tree carries no layout parameters from a parent.
    return ViewDataBinding.<TwiceItemChatBinding>inflateInternal(inflater, R.layout.twice_item_chat, null, false, component);
  }

  public static TwiceItemChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TwiceItemChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the library creates for view before the cast.
    return (TwiceItemChatBinding)bind(component, view, R.layout.twice_item_chat);
  }
}
