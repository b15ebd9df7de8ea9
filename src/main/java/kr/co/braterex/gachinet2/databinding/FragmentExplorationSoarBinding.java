/*
 * Gives typed access to the RecyclerView and TabLayout of the fragment_exploration_soar layout,
 * and the static methods that create or attach a binding for it. Every inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.fragment_exploration_soar. That
 * call returns the concrete subclass, which is cast back to this abstract type. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated ones that
 * take a component explicitly.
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
 * Binding for the fragment_exploration_soar layout. 
 */
public abstract class FragmentExplorationSoarBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    /**
     * Only subclasses call this, with both views already found in the inflated tree;
     * _localFieldCount tells the base class how many observable slots to track.
     */
    protected FragmentExplorationSoarBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView listView, com.google.android.material.tabs.TabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.tabLayout = tabLayout;
    }

    @NonNull
    public static FragmentExplorationSoarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentExplorationSoarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because the layout id picks the binding class for this layout; with
        // attachToRoot true the inflated tree is added to root.
        return (FragmentExplorationSoarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_exploration_soar, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentExplorationSoarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentExplorationSoarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false inflates the tree unattached, so no parent layout
        // params are applied to its root element.
        return (FragmentExplorationSoarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_exploration_soar, null, false, component);
    }

    @NonNull
    public static FragmentExplorationSoarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentExplorationSoarBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view tree that already exists instead of inflating one; view is expected to be
        // the root of an inflated fragment_exploration_soar tree.
        return (FragmentExplorationSoarBinding) bind(component, view, R.layout.fragment_exploration_soar);
    }
}
