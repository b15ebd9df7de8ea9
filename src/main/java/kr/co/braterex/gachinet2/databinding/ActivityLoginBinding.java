/*
 * Exposes the login screen's two edit texts, idEditText and pwEditText, and a progress frame as
 * typed fields, with the login activity as the one bindable variable. The static inflate and bind
 * overloads all go through ViewDataBinding.inflateInternal or bind on the activity_login layout.
 * They use the default binding component unless one is passed. A subclass must supply setActivity.
 */
package kr.co.braterex.gachinet2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.braterex.gachinet2.R;
import kr.co.braterex.gachinet2.presentations.login.LoginActivity;

public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final EditText idEditText;
    /**
     * This class only holds the reference and never changes the frame's visibility.
     */
    @NonNull
    public final FrameLayout progressLayout;
    @NonNull
    public final EditText pwEditText;
    /**
     * Null until a subclass's setActivity stores it. getActivity returns it as is.
     */
    @Bindable
    protected LoginActivity mActivity;

    /**
     * Fields are assigned from positional arguments in lexicographic name order, so the two
     * EditText parameters can be swapped without any compile error.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditText idEditText
            , FrameLayout progressLayout
            , EditText pwEditText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idEditText = idEditText;
        this.progressLayout = progressLayout;
        this.pwEditText = pwEditText;
    }

    public abstract void setActivity(@Nullable LoginActivity activity);

    @Nullable
    public LoginActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, with the same layout as every other overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the caller must add the returned root view itself.
        return (ActivityLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }

    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing activity_login view instead of inflating a new one.
        return (ActivityLoginBinding) bind(component, view, R.layout.activity_login);
    }
}
