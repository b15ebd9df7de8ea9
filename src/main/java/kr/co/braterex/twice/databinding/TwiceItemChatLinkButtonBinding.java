/*
 * Binding type for twice_item_chat_link_button that exposes one TextView, chatTextView, plus
 * static factories that inflate the layout or wrap an existing view from it. Short overloads take
 * DataBindingUtil's default component and forward to deprecated ones, which pass the layout id
 * into ViewDataBinding to construct the concrete subclass. The field has the same name as the one
 * in TwiceItemChatBinding, but the two types are unrelated, so code cannot treat one binding as
 * the other.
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
 * Binding for the twice_item_chat_link_button layout.
 */
public abstract class TwiceItemChatLinkButtonBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView chatTextView;

  /**
   * The subclass supplies the text view already cast from slot 1 of its bindings array.
   */
  protected TwiceItemChatLinkButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView chatTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatTextView = chatTextView;
  }

  @NonNull
  public static TwiceItemChatLinkButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TwiceItemChatLinkButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false with a non-null root gives the tree the parent's layout parameters
    // without adding it to the parent.
    return ViewDataBinding.<TwiceItemChatLinkButtonBinding>inflateInternal(inflater, R.layout.twice_item_chat_link_button, root, attachToRoot, component);
  }

  @NonNull
  public static TwiceItemChatLinkButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TwiceItemChatLinkButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TwiceItemChatLinkButtonBinding>inflateInternal(inflater, R.layout.twice_item_chat_link_button, null, false, component);
  }

  public static TwiceItemChatLinkButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TwiceItemChatLinkButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the library builds for view before the cast.
    return (TwiceItemChatLinkButtonBinding)bind(component, view, R.layout.twice_item_chat_link_button);
  }
}
