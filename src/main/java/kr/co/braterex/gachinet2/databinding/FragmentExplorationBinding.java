/*
 * Exposes the tab strip and frame container of the fragment_exploration layout together with an
 * ExplorationFragment variable, and creates bindings for it. Every inflate and bind overload
 * passes the fragment_exploration layout id to ViewDataBinding and casts the result to this type.
 * The subclass chosen there fills the fields and implements setFragment, which also forwards the
 * fragment into the included header.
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
 * Binding for the fragment_exploration layout. The login header shows while logged out.
 */
public abstract class FragmentExplorationBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout frame;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    /**
     * Written only by setFragment. getFragment returns it unchanged, so it is null before any
     * fragment is set.
     */
    @Bindable
    protected kr.co.braterex.gachinet2.presentations.exploration.ExplorationFragment mFragment;

    /**
     * Both fields are final, so the frame and tab layout references stay fixed for the binding's
     * lifetime.
     */
    protected FragmentExplorationBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout frame, com.google.android.material.tabs.TabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
        this.tabLayout = tabLayout;
    }

    public abstract void setFragment(@Nullable kr.co.braterex.gachinet2.presentations.exploration.ExplorationFragment Fragment);

    @Nullable
    public kr.co.braterex.gachinet2.presentations.exploration.ExplorationFragment getFragment() {
        return mFragment;
    }

    /**
     * Uses the default component. With attachToRoot false, root only lends layout parameters and
     * the caller adds the returned root view.
     */
    @NonNull
    public static FragmentExplorationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentExplorationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentExplorationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_exploration, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, using the default component.
     */
    @NonNull
    public static FragmentExplorationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentExplorationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentExplorationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_exploration, null, false, component);
    }

    /**
     * Wraps a view already inflated from fragment_exploration instead of inflating a new one.
     */
    @NonNull
    public static FragmentExplorationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentExplorationBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentExplorationBinding) bind(component, view, R.layout.fragment_exploration);
    }
}
