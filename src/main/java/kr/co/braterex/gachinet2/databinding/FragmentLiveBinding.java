/*
 * Typed access to liveListView in the fragment_live layout, plus a slot for a LiveTabFragment. The
 * concrete subclass implements setFragment to store the fragment and schedule a rebind;
 * getFragment returns whatever was stored. Each inflate or bind overload ends in inflateInternal
 * or bind with R.layout.fragment_live. The variants without a component pass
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
 * Binding for the fragment_live layout. 
 */
public abstract class FragmentLiveBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ListView liveListView;

    @Bindable
    protected kr.co.braterex.gachinet2.presentations.broadcast.live.LiveTabFragment mFragment;

    /**
     * Subclasses call this with the list view already located in the inflated tree.
     */
    protected FragmentLiveBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ListView liveListView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.liveListView = liveListView;
    }

    /**
     * Implementations store the value in mFragment and request a rebind; null is allowed.
     */
    public abstract void setFragment(@Nullable kr.co.braterex.gachinet2.presentations.broadcast.live.LiveTabFragment Fragment);

    @Nullable
    public kr.co.braterex.gachinet2.presentations.broadcast.live.LiveTabFragment getFragment() {
        // Null until setFragment has been called.
        return mFragment;
    }

    @NonNull
    public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because the layout id selects this layout's binding class; attachToRoot
        // true adds the tree to root.
        return (FragmentLiveBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_live, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates unattached: a null parent and false mean no parent layout params are applied.
        return (FragmentLiveBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_live, null, false, component);
    }

    @NonNull
    public static FragmentLiveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLiveBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an inflated tree; view is expected to be the root of a fragment_live tree.
        return (FragmentLiveBinding) bind(component, view, R.layout.fragment_live);
    }
}
