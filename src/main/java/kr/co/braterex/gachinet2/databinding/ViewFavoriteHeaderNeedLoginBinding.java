/*
 * Declares the public side of the binding for the view_favorite_header_need_login layout: a
 * nullable FavoriteFragment variable and a set of inflate and bind factories. All of them hand
 * R.layout.view_favorite_header_need_login to ViewDataBinding and cast the result to this type,
 * whose concrete subclass turns taps on the login frame into calls on the fragment. The fragment
 * is supplied after creation through setFragment, and until it is, the frame reacts to nothing.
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

/**
 * Binding for the view_favorite_header_need_login layout. The frame at binding_1 is the login button.
 */
public abstract class ViewFavoriteHeaderNeedLoginBinding extends ViewDataBinding {

    /**
     * The subclass's click handler reads this field only when a tap arrives, so assigning it late
     * still works, and leaving it null makes taps do nothing.
     */
    @Bindable
    protected kr.co.braterex.gachinet2.presentations.favorite.FavoriteFragment mFragment;

    protected ViewFavoriteHeaderNeedLoginBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setFragment(@Nullable kr.co.braterex.gachinet2.presentations.favorite.FavoriteFragment Fragment);

    @Nullable
    public kr.co.braterex.gachinet2.presentations.favorite.FavoriteFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static ViewFavoriteHeaderNeedLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default DataBindingComponent is filled in here. If attachToRoot is false, root only
        // lends its layout params, and the new view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewFavoriteHeaderNeedLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewFavoriteHeaderNeedLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_favorite_header_need_login, root, attachToRoot, component);
    }

    @NonNull
    public static ViewFavoriteHeaderNeedLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root element's XML layout params go unresolved until the
        // caller adds the view somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewFavoriteHeaderNeedLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ViewFavoriteHeaderNeedLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_favorite_header_need_login, null, false, component);
    }

    @NonNull
    public static ViewFavoriteHeaderNeedLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewFavoriteHeaderNeedLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // view has to be the root of a view_favorite_header_need_login layout, since the binding
        // is resolved by that layout id.
        return (ViewFavoriteHeaderNeedLoginBinding) bind(component, view, R.layout.view_favorite_header_need_login);
    }
}
