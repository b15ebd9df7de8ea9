/*
 * Typed access to the dialog_announce_image views: an ImageView for the content, two buttons and
 * the divider between them. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones, which inflate or bind through
 * ViewDataBinding with this layout's id and cast the result. The fields are final and set once by
 * the concrete subclass, which decides which view goes into each parameter.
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
 * Binding for the dialog_announce_image layout.
 */
public abstract class DialogAnnounceImageBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View buttonDivider;

  @NonNull
  public final android.widget.Button closeButton;

  @NonNull
  public final android.widget.ImageView content;

  @NonNull
  public final android.widget.Button visibleButton;

  /**
   * Parameters come in alphabetical field order; the subclass picks each view from its own slot.
   */
  protected DialogAnnounceImageBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View buttonDivider, android.widget.Button closeButton, android.widget.ImageView content, android.widget.Button visibleButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDivider = buttonDivider;
    this.closeButton = closeButton;
    this.content = content;
    this.visibleButton = visibleButton;
  }

  @NonNull
  public static DialogAnnounceImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A shorthand that uses the default component; with attachToRoot true the tree is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAnnounceImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAnnounceImageBinding>inflateInternal(inflater, R.layout.dialog_announce_image, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAnnounceImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAnnounceImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogAnnounceImageBinding>inflateInternal(inflater, R.layout.dialog_announce_image, null, false, component);
  }

  /**
   * view must be the root of an inflated dialog_announce_image tree; the cast relies on
   * ViewDataBinding building this layout's binding for that id.
   */
  public static DialogAnnounceImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAnnounceImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAnnounceImageBinding)bind(component, view, R.layout.dialog_announce_image);
  }
}
