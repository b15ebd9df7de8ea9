/*
 * Abstract binding for the activity_smart_push layout that carries one bindable value, a
 * SmartPushActivity presenter, which the concrete subclass reads to fill the views and to route
 * clicks. Each static factory ends in ViewDataBinding.inflateInternal or bind with the same layout
 * id, and the shorter overloads only add DataBindingUtil.getDefaultComponent() as the component.
 */
package kr.co.braterex.gachinet2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.braterex.gachinet2.R;
import kr.co.braterex.gachinet2.presentations.smartpush.SmartPushActivity;

public abstract class ActivitySmartPushBinding extends ViewDataBinding {
  /**
   * Stays null until setPresenter runs. While it is null, the subclass binds a null message and
   * its click handlers do nothing.
   */
  @Bindable
  protected SmartPushActivity mPresenter;

  protected ActivitySmartPushBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the presenter, mark it dirty and request a rebind, so the views change
   * on the next binding pass rather than during this call.
   */
  public abstract void setPresenter(@Nullable SmartPushActivity presenter);

  @Nullable
  public SmartPushActivity getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivitySmartPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySmartPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivitySmartPushBinding)ViewDataBinding.<ActivitySmartPushBinding>inflateInternal(inflater, R.layout.activity_smart_push, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySmartPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySmartPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return (ActivitySmartPushBinding)ViewDataBinding.<ActivitySmartPushBinding>inflateInternal(inflater, R.layout.activity_smart_push, null, false, component);
  }

  public static ActivitySmartPushBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySmartPushBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySmartPushBinding)bind(component, view, R.layout.activity_smart_push);
  }
}
