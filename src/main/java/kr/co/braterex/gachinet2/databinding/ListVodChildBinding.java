/*
 * Holds the single title view and the bindable item of the list_vod_child layout, with inflate and
 * bind factories over ViewDataBinding. A subclass implements setItem and the view update. The item
 * is the VodItem nested in BroadcastListJson.Broadcast, a different class from the VodItem used by
 * ListVodBinding.
 */
package kr.co.braterex.gachinet2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.braterex.gachinet2.R;
import kr.co.braterex.gachinet2.trApi.broadcast.model.BroadcastListJson;

public abstract class ListVodChildBinding extends ViewDataBinding {
    @NonNull
    public final TextView listVodChildTitle;
    /**
     * The subclass's setItem writes this field; getItem returns it, or null until it is set.
     */
    @Bindable
    protected BroadcastListJson.Broadcast.VodItem mItem;

    protected ListVodChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView listVodChildTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listVodChildTitle = listVodChildTitle;
    }
    public abstract void setItem(@Nullable BroadcastListJson.Broadcast.VodItem Item);
    @Nullable
    public BroadcastListJson.Broadcast.VodItem getItem() {
        return mItem;
    }

    /**
     * Uses the default DataBindingComponent; root supplies the layout params, and attachToRoot
     * decides whether the view is added to it.
     */
    @NonNull
    public static ListVodChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The deprecated overloads take an explicit component object instead of the default one.
     */
    @NonNull
    @Deprecated
    public static ListVodChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ListVodChildBinding>inflateInternal(inflater, R.layout.list_vod_child, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListVodChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListVodChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ListVodChildBinding>inflateInternal(inflater, R.layout.list_vod_child, null, false, bindingComponent);
    }
    /**
     * The view must have been inflated from list_vod_child for the cast in the overload below to
     * hold.
     */
    public static ListVodChildBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListVodChildBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ListVodChildBinding)bind(bindingComponent, view, R.layout.list_vod_child);
    }
}
