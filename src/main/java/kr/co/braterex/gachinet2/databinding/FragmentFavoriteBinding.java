/*
 * Typed holder for the fragment_favorite layout: the ListView and Spinner found by id, plus a
 * FavoriteFragment variable. The concrete binding's click handlers call into that fragment, and it
 * is passed on to the included header. setFragment is abstract; the subclass stores the fragment
 * and reschedules bindings, and getFragment reads the stored field back. All static factories end
 * in inflateInternal or bind with R.layout.fragment_favorite. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent().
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
 * Binding for the fragment_favorite layout. Group spinner, add and edit buttons, login header, rows.
 */
public abstract class FragmentFavoriteBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ListView listView;

    @NonNull
    public final android.widget.Spinner spinner;

    /**
     * The click handlers read this field when a click happens, so replacing it changes which
     * fragment receives later clicks.
     */
    @Bindable
    protected kr.co.braterex.gachinet2.presentations.favorite.FavoriteFragment mFragment;

    /**
     * _localFieldCount is the number of observable slots the base class tracks; the subclass
     * passes 1 for the login flag.
     */
    protected FragmentFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ListView listView, android.widget.Spinner spinner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.spinner = spinner;
    }

    /**
     * Null is accepted; while the fragment is null, clicks on the add and edit frames do nothing.
     */
    public abstract void setFragment(@Nullable kr.co.braterex.gachinet2.presentations.favorite.FavoriteFragment Fragment);

    @Nullable
    public kr.co.braterex.gachinet2.presentations.favorite.FavoriteFragment getFragment() {
        // Null until setFragment has been called.
        return mFragment;
    }

    @NonNull
    public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because the layout id selects this layout's binding class; attachToRoot
        // true adds the tree to root.
        return (FragmentFavoriteBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_favorite, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates unattached: a null parent and false mean no parent layout params are applied to
        // the root element.
        return (FragmentFavoriteBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_favorite, null, false, component);
    }

    @NonNull
    public static FragmentFavoriteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFavoriteBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an inflated tree instead of creating one; view is expected to be the root of a
        // fragment_favorite tree.
        return (FragmentFavoriteBinding) bind(component, view, R.layout.fragment_favorite);
    }
}
