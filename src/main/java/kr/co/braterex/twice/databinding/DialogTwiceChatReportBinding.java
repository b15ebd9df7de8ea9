/*
 * Exposes the buttons of the dialog_twice_chat_report layout as typed final fields. Static
 * factories either inflate that layout or wrap a view already inflated from it. Every overload
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout's resource id,
 * and the concrete binding built there fills the fields through the protected constructor.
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
 * Binding for the dialog_twice_chat_report layout.
 */
public abstract class DialogTwiceChatReportBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button applyButton;

  @NonNull
  public final android.widget.Button cancelButton;

  /**
   * Each field is assigned exactly once here, from views a subclass found in the inflated tree.
   * Swapping the two button arguments would compile and silently swap the fields.
   */
  protected DialogTwiceChatReportBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button applyButton, android.widget.Button cancelButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.cancelButton = cancelButton;
  }

  @NonNull
  public static DialogTwiceChatReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTwiceChatReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the new tree is added to root. With false, root
    // only supplies layout parameters.
    return ViewDataBinding.<DialogTwiceChatReportBinding>inflateInternal(inflater, R.layout.dialog_twice_chat_report, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTwiceChatReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTwiceChatReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false are passed, so the returned tree is detached.
    return ViewDataBinding.<DialogTwiceChatReportBinding>inflateInternal(inflater, R.layout.dialog_twice_chat_report, null, false, component);
  }

  public static DialogTwiceChatReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTwiceChatReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by dialog_twice_chat_report, so view is expected to be the root of that
    // layout.
    return (DialogTwiceChatReportBinding)bind(component, view, R.layout.dialog_twice_chat_report);
  }
}
