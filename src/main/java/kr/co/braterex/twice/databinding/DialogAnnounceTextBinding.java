/*
 * Typed access to the dialog_announce_text views: two TextViews for the title and the content, two
 * buttons and the divider between them. Inflating without a component goes through
 * DataBindingUtil's default component and then ViewDataBinding.inflateInternal with this layout's
 * id. bind does the same for a tree that already exists. Only a concrete subclass, which knows
 * where each view sits, can construct it, and its fields never change after that.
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
 * Binding for the dialog_announce_text layout.
 */
public abstract class DialogAnnounceTextBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View buttonDivider;

  @NonNull
  public final android.widget.Button closeButton;

  @NonNull
  public final android.widget.TextView content;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.Button visibleButton;

  /**
   * Takes the views in alphabetical field order; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected DialogAnnounceTextBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View buttonDivider, android.widget.Button closeButton, android.widget.TextView content, android.widget.TextView title, android.widget.Button visibleButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDivider = buttonDivider;
    this.closeButton = closeButton;
    this.content = content;
    this.title = title;
    this.visibleButton = visibleButton;
  }

  @NonNull
  public static DialogAnnounceTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false the tree stays detached but still takes layout parameters from a
    // non-null root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAnnounceTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAnnounceTextBinding>inflateInternal(inflater, R.layout.dialog_announce_text, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAnnounceTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAnnounceTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's layout parameters from the XML are dropped until the root is
    // added to a container.
    return ViewDataBinding.<DialogAnnounceTextBinding>inflateInternal(inflater, R.layout.dialog_announce_text, null, false, component);
  }

  public static DialogAnnounceTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAnnounceTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding for this view tree, and the result is cast to this type.
    return (DialogAnnounceTextBinding)bind(component, view, R.layout.dialog_announce_text);
  }
}
