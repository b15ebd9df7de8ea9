/*
 * Typed access to the apply and cancel buttons of the dialog_twice_chat_block layout, plus one
 * bindable Boolean, isUnblock, that decides the text of its one unnamed TextView. getIsUnblock
 * reads the stored field here, while setIsUnblock belongs to the concrete subclass, which stores
 * the value and schedules a rebind. The inflate and bind overloads without a component hand
 * DataBindingUtil's default component to the deprecated ones, which go through ViewDataBinding
 * with this layout's id.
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
 * Binding for the dialog_twice_chat_block layout.
 */
public abstract class DialogTwiceChatBlockBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button applyButton;

  @NonNull
  public final android.widget.Button cancelButton;

  /**
   * Stays null until setIsUnblock is called; because it is boxed, it can also be set back to null.
   */
  @Bindable
  protected java.lang.Boolean mIsUnblock;

  protected DialogTwiceChatBlockBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button applyButton, android.widget.Button cancelButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.cancelButton = cancelButton;
  }

  /**
   * Implementations store the value in mIsUnblock and mark the binding dirty, since getIsUnblock
   * only reads the field.
   */
  public abstract void setIsUnblock(@Nullable java.lang.Boolean isUnblock);

  @Nullable
  public java.lang.Boolean getIsUnblock() {
    return mIsUnblock;
  }

  @NonNull
  public static DialogTwiceChatBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTwiceChatBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTwiceChatBlockBinding>inflateInternal(inflater, R.layout.dialog_twice_chat_block, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTwiceChatBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTwiceChatBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogTwiceChatBlockBinding>inflateInternal(inflater, R.layout.dialog_twice_chat_block, null, false, component);
  }

  public static DialogTwiceChatBlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTwiceChatBlockBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogTwiceChatBlockBinding)bind(component, view, R.layout.dialog_twice_chat_block);
  }
}
