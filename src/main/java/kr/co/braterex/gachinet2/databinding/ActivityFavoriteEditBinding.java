/*
 * Exposes the favorite-edit screen's drag-sortable list and spinner as typed fields, and holds the
 * screen's activity as the one bindable variable. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with the activity_favorite_edit layout. Each uses either
 * the default binding component or one passed in, and casts the result to this type. A subclass
 * supplies setActivity and the lookup of the views.
 */
package kr.co.braterex.gachinet2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mobeta.android.dslv.DragSortListView;

import kr.co.braterex.gachinet2.R;
import kr.co.braterex.gachinet2.presentations.favorite.FavoriteEditActivity;

public abstract class ActivityFavoriteEditBinding extends ViewDataBinding {
    @NonNull
    public final DragSortListView listView;
    @NonNull
    public final Spinner spinner;
    /**
     * Null until setActivity runs. The click handlers read it at the moment of each click rather
     * than caching it, so a replacement takes effect on the next click.
     */
    @Bindable
    protected FavoriteEditActivity mActivity;

    /**
     * The subclass passes 0 for _localFieldCount because the layout observes no fields. listView
     * and spinner must be the views found for their ids.
     */
    protected ActivityFavoriteEditBinding(Object _bindingComponent, View _root, int _localFieldCount
            , DragSortListView listView
            , Spinner spinner
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.spinner = spinner;
    }

    public abstract void setActivity(@Nullable FavoriteEditActivity activity);

    @Nullable
    public FavoriteEditActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static ActivityFavoriteEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component. With attachToRoot true the new tree is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFavoriteEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityFavoriteEditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_favorite_edit, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFavoriteEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFavoriteEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // to a window or container.
        return (ActivityFavoriteEditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_favorite_edit, null, false, component);
    }

    public static ActivityFavoriteEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFavoriteEditBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already-inflated activity_favorite_edit view instead of inflating a new tree.
        return (ActivityFavoriteEditBinding) bind(component, view, R.layout.activity_favorite_edit);
    }
}
