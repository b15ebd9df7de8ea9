/*
 * Declares the typed binding for the view_sms_need_login layout. It holds the SMSFragment variable
 * that the layout reads, and offers static inflate and bind entry points that all end in
 * ViewDataBinding.inflateInternal or bind with that layout id. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 * The subclass supplies setFragment, which in the shown implementation also marks the binding
 * dirty.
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
import kr.co.braterex.gachinet2.presentations.board.SMSFragment;

public abstract class ViewSmsNeedLoginBinding extends ViewDataBinding {

    @Bindable
    protected SMSFragment mFragment;

    protected ViewSmsNeedLoginBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setFragment(@Nullable SMSFragment Fragment);

    @Nullable
    public SMSFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static ViewSmsNeedLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewSmsNeedLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Casts the inflated binding; with attachToRoot true the view is added to root, while with
        // false root only supplies layout params.
        return (ViewSmsNeedLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_sms_need_login, root, attachToRoot, component);
    }

    @NonNull
    public static ViewSmsNeedLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewSmsNeedLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ViewSmsNeedLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_sms_need_login, null, false, component);
    }

    @NonNull
    public static ViewSmsNeedLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewSmsNeedLoginBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewSmsNeedLoginBinding) bind(component, view, R.layout.view_sms_need_login);
    }
}
