/*
 * Holds the ProgressBar and RecyclerView of the fragment_rss layout and a slot for an
 * RSSViewModel. setViewModel is abstract; the concrete subclass stores the model, watches its
 * progressing flag and reschedules bindings, and getViewModel returns the stored field. All static
 * factories end in inflateInternal or bind with R.layout.fragment_rss. The forms without a
 * component pass DataBindingUtil.getDefaultComponent().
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
 * Binding for the fragment_rss layout. The progress bar shows while the view model is loading.
 */
public abstract class FragmentRssBinding extends ViewDataBinding {

    /**
     * Its visibility is written by the subclass's executeBindings, so setting it directly is
     * overwritten on the next pass.
     */
    @NonNull
    public final android.widget.ProgressBar rssProgressBar;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rssRecyclerView;

    @Bindable
    protected kr.co.braterex.gachinet2.presentations.board.RSSViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots; the subclass passes 1 for the
     * progressing flag.
     */
    protected FragmentRssBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ProgressBar rssProgressBar, androidx.recyclerview.widget.RecyclerView rssRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rssProgressBar = rssProgressBar;
        this.rssRecyclerView = rssRecyclerView;
    }

    /**
     * Null is accepted and hides the progress bar on the next pass.
     */
    public abstract void setViewModel(@Nullable kr.co.braterex.gachinet2.presentations.board.RSSViewModel ViewModel);

    @Nullable
    public kr.co.braterex.gachinet2.presentations.board.RSSViewModel getViewModel() {
        // Null until setViewModel has been called.
        return mViewModel;
    }

    @NonNull
    public static FragmentRssBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRssBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because the layout id selects this layout's binding class; attachToRoot
        // true adds the tree to root.
        return (FragmentRssBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rss, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentRssBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRssBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates unattached: a null parent and false mean no parent layout params are applied.
        return (FragmentRssBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rss, null, false, component);
    }

    @NonNull
    public static FragmentRssBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRssBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an inflated tree; view is expected to be the root of a fragment_rss tree.
        return (FragmentRssBinding) bind(component, view, R.layout.fragment_rss);
    }
}
