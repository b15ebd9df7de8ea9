/*
 * Wraps the item_chat_macro layout, exposing its single button as a typed field. All factories
 * reach ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout's resource id. The
 * concrete binding is built there and hands the button to the protected constructor.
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
 * Binding for the item_chat_macro layout.
 */
public abstract class ItemChatMacroBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button macroButton;

  /**
   * macroButton is final and fixed at construction, so a binding always refers to the button of
   * the tree it was built from.
   */
  protected ItemChatMacroBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button macroButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.macroButton = macroButton;
  }

  @NonNull
  public static ItemChatMacroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Routes through the deprecated overload with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatMacroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot true adds the item to root. With false, root only lends
    // layout parameters.
    return ViewDataBinding.<ItemChatMacroBinding>inflateInternal(inflater, R.layout.item_chat_macro, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatMacroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatMacroBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached anywhere.
    return ViewDataBinding.<ItemChatMacroBinding>inflateInternal(inflater, R.layout.item_chat_macro, null, false, component);
  }

  public static ItemChatMacroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatMacroBinding bind(@NonNull View view, @Nullable Object component) {
    // Keyed by item_chat_macro, so view should be that layout's root.
    return (ItemChatMacroBinding)bind(component, view, R.layout.item_chat_macro);
  }
}
