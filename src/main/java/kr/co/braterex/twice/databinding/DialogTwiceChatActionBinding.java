/*
 * Typed access to the three buttons of the dialog_twice_chat_action layout, plus one bindable
 * String, title. getTitle on this base class reads the stored value. setTitle is left to the
 * concrete subclass, which stores the value and schedules a rebind that shows it. The inflate and
 * bind overloads without a component pass DataBindingUtil's default component on to
 * ViewDataBinding with this layout's id.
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
 * Binding for the dialog_twice_chat_action layout.
 */
public abstract class DialogTwiceChatActionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button blockButton;

  @NonNull
  public final android.widget.Button cancelButton;

  @NonNull
  public final android.widget.Button reportButton;

  @Bindable
  protected java.lang.String mTitle;

  protected DialogTwiceChatActionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button blockButton, android.widget.Button cancelButton, android.widget.Button reportButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockButton = blockButton;
    this.cancelButton = cancelButton;
    this.reportButton = reportButton;
  }

  /**
   * Implementations must update mTitle and mark the binding dirty, since getTitle only returns the
   * field.
   */
  public abstract void setTitle(@Nullable java.lang.String title);

  @Nullable
  public java.lang.String getTitle() {
    return mTitle;
  }

  @NonNull
  public static DialogTwiceChatActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; otherwise root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTwiceChatActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTwiceChatActionBinding>inflateInternal(inflater, R.layout.dialog_twice_chat_action, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTwiceChatActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTwiceChatActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogTwiceChatActionBinding>inflateInternal(inflater, R.layout.dialog_twice_chat_action, null, false, component);
  }

  public static DialogTwiceChatActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTwiceChatActionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks this layout's binding for view, and the result is cast to this type.
    return (DialogTwiceChatActionBinding)bind(component, view, R.layout.dialog_twice_chat_action);
  }
}
