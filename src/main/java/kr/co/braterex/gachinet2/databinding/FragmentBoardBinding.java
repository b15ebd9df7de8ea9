/*
 * Holds the tab layout and view pager of fragment_board and offers the ways to get a binding for
 * it. The plain inflate and bind overloads pass the default binding component on to the deprecated
 * overloads that take a component, and those make the actual inflateInternal or bind call.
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
 * Binding for the fragment_board layout. 
 */
public abstract class FragmentBoardBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * The pager and tab layout are stored as given, while the base keeps the root and the local
     * field count.
     */
    protected FragmentBoardBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.tabs.TabLayout tabLayout, androidx.viewpager2.widget.ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentBoardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_board, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBoardBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, which inflates without a parent and unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false for attach, so the returned root has no parent yet.
        return (FragmentBoardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_board, null, false, component);
    }

    @NonNull
    public static FragmentBoardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBoardBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the binder which binding class to build for view.
        return (FragmentBoardBinding) bind(component, view, R.layout.fragment_board);
    }
}
