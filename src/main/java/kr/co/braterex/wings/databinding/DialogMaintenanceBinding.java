/*
 * Every factory here ends in ViewDataBinding. It either inflates dialog_maintenance or wraps a
 * view already inflated from it, and htmlWebView is the view found in that tree. The inflate and
 * bind calls that take no component fill in DataBindingUtil's default one and defer to the
 * deprecated overloads that accept it explicitly. bind goes through the data binding mapper, so
 * the root view has to carry the layout tag that DataBinderMapperImpl checks.
 */
package kr.co.braterex.wings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.braterex.wings.R;

/**
 * Binding for the dialog_maintenance layout; it holds the web view of the maintenance page.
 */
public abstract class DialogMaintenanceBinding extends ViewDataBinding {
  /**
   * Non-null because the constructor receives it from the binding that located it in the inflated
   * tree; it is set once and never reassigned.
   */
  @NonNull
  public final WebView htmlWebView;

  protected DialogMaintenanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView htmlWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.htmlWebView = htmlWebView;
  }

  @NonNull
  public static DialogMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMaintenanceBinding>inflateInternal(inflater, R.layout.dialog_maintenance, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach mean the caller adds the returned root to its dialog or window
    // itself.
    return ViewDataBinding.<DialogMaintenanceBinding>inflateInternal(inflater, R.layout.dialog_maintenance, null, false, component);
  }

  public static DialogMaintenanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMaintenanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper returns a DialogMaintenanceBindingImpl for this layout's
    // tag; a view without a tag or with another tag makes the mapper throw before the cast.
    return (DialogMaintenanceBinding)bind(component, view, R.layout.dialog_maintenance);
  }
}
