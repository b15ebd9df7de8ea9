/*
 * Declares the binding for the list_exploration_child_footer layout, which has no variables and
 * exposes no views besides its root. Its static helpers either inflate that layout or wrap an
 * existing view. Each of them ends in ViewDataBinding.inflateInternal or bind with that layout id.
 * The overloads without a component argument pass DataBindingUtil's default component.
 */
package kr.co.braterex.gachinet2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.braterex.gachinet2.R;

public abstract class ListExplorationChildFooterBinding extends ViewDataBinding {
    /**
     * _localFieldCount is how many observable fields the subclass watches.
     */
    protected ListExplorationChildFooterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * attachToRoot decides whether the footer is added to root or only takes root's layout
     * parameters.
     */
    @NonNull
    public static ListExplorationChildFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListExplorationChildFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component) {
        return (ListExplorationChildFooterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_exploration_child_footer, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static ListExplorationChildFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListExplorationChildFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ListExplorationChildFooterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_exploration_child_footer, null, false, component);
    }

    /**
     * Wraps an existing view; the cast holds only for a view inflated from
     * list_exploration_child_footer.
     */
    public static ListExplorationChildFooterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListExplorationChildFooterBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ListExplorationChildFooterBinding)bind(component, view, R.layout.list_exploration_child_footer);
    }
}
