/*
 * Exposes the ExpandableListView of fragment_exploration_star and keeps a slot for an
 * ExplorationViewModel. A model is set through the abstract setViewModel, which the concrete
 * subclass implements to store it and schedule a rebind. getViewModel just returns the stored
 * field. The static inflate and bind overloads all end in inflateInternal or bind with
 * R.layout.fragment_exploration_star, and the forms without a component supply
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for the fragment_exploration_star layout. The view model is held for the layout; no view reads it.
 */
public abstract class FragmentExplorationStarBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ExpandableListView listView;

    @Bindable
    protected kr.co.braterex.gachinet2.presentations.exploration.ExplorationViewModel mViewModel;

    /**
     * Subclasses call this with the list view already located in the inflated tree.
     */
    protected FragmentExplorationStarBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ExpandableListView listView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
    }

    /**
     * Implementations store the value in mViewModel and request a rebind; null is allowed and
     * clears the model.
     */
    public abstract void setViewModel(@Nullable kr.co.braterex.gachinet2.presentations.exploration.ExplorationViewModel ViewModel);

    @Nullable
    public kr.co.braterex.gachinet2.presentations.exploration.ExplorationViewModel getViewModel() {
        // Null until setViewModel has been called.
        return mViewModel;
    }

    @NonNull
    public static FragmentExplorationStarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentExplorationStarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because the layout id selects this layout's binding class; attachToRoot
        // true adds the tree to root.
        return (FragmentExplorationStarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_exploration_star, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentExplorationStarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentExplorationStarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates unattached: a null parent and false mean no parent layout params are applied.
        return (FragmentExplorationStarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_exploration_star, null, false, component);
    }

    @NonNull
    public static FragmentExplorationStarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentExplorationStarBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view tree that is already inflated; view is expected to be the root of a
        // fragment_exploration_star tree.
        return (FragmentExplorationStarBinding) bind(component, view, R.layout.fragment_exploration_star);
    }
}
