/*
 * Exposes the fragment_vod layout's list view as a final field and holds the VodTabFragment
 * variable for the concrete subclass. Callers get instances only through the static inflate and
 * bind overloads. Each one hands the fragment_vod layout id to ViewDataBinding and casts the
 * result to this type, so setFragment, left abstract, is reached through the subclass.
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
 * Binding for the fragment_vod layout. 
 */
public abstract class FragmentVodBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ListView vodListView;

    /**
     * Stays null until setFragment is called; getFragment returns whatever was last stored,
     * including null.
     */
    @Bindable
    protected kr.co.braterex.gachinet2.presentations.broadcast.vod.VodTabFragment mFragment;

    protected FragmentVodBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ListView vodListView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vodListView = vodListView;
    }

    public abstract void setFragment(@Nullable kr.co.braterex.gachinet2.presentations.broadcast.vod.VodTabFragment Fragment);

    @Nullable
    public kr.co.braterex.gachinet2.presentations.broadcast.vod.VodTabFragment getFragment() {
        return mFragment;
    }

    /**
     * Uses the default binding component; attachToRoot true adds the inflated view to root as with
     * a plain inflater.
     */
    @NonNull
    public static FragmentVodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentVodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentVodBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_vod, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent and without attaching; the caller places the returned root view.
     */
    @NonNull
    public static FragmentVodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentVodBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentVodBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_vod, null, false, component);
    }

    /**
     * Wraps a view already inflated from fragment_vod, using the default component.
     */
    @NonNull
    public static FragmentVodBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentVodBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentVodBinding) bind(component, view, R.layout.fragment_vod);
    }
}
