/*
 * Declares the pager, the tab layout and the bindable BroadcastFragment of fragment_broadcast,
 * along with the factories that produce a binding for it. mFragment is null until setFragment,
 * which a subclass implements, stores one, and getFragment only returns it. Every factory ends in
 * inflateInternal or bind with the fragment_broadcast layout id, and the shorter overloads fill in
 * the default component.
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
 * Binding for the fragment_broadcast layout. The frame at binding_1 closes the overlay.
 */
public abstract class FragmentBroadcastBinding extends ViewDataBinding {

    @NonNull
    public final androidx.viewpager.widget.ViewPager broadcastPager;

    @NonNull
    public final com.google.android.material.tabs.TabLayout broadcastTabLayout;

    /**
     * Protected so the subclass's setFragment can write it.
     */
    @Bindable
    protected kr.co.braterex.gachinet2.presentations.broadcast.BroadcastFragment mFragment;

    /**
     * The pager comes before the tab layout here, whatever slots the caller took them from.
     */
    protected FragmentBroadcastBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.viewpager.widget.ViewPager broadcastPager, com.google.android.material.tabs.TabLayout broadcastTabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.broadcastPager = broadcastPager;
        this.broadcastTabLayout = broadcastTabLayout;
    }

    public abstract void setFragment(@Nullable kr.co.braterex.gachinet2.presentations.broadcast.BroadcastFragment Fragment);

    @Nullable
    public kr.co.braterex.gachinet2.presentations.broadcast.BroadcastFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static FragmentBroadcastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated component overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBroadcastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentBroadcastBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_broadcast, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and not attached, via the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBroadcastBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same inflation with a null parent, so no layout parameters from a parent are applied.
        return (FragmentBroadcastBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_broadcast, null, false, component);
    }

    @NonNull
    public static FragmentBroadcastBinding bind(@NonNull View view) {
        // Wraps an existing fragment_broadcast view instead of inflating one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBroadcastBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding class is built for view.
        return (FragmentBroadcastBinding) bind(component, view, R.layout.fragment_broadcast);
    }
}
