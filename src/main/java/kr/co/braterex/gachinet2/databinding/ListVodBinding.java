/*
 * Declares the public views and the bindable item and fragment of the list_vod row, plus factory
 * methods that inflate or bind that layout through ViewDataBinding. The concrete subclass supplies
 * the setters and the view updates.
 */
package kr.co.braterex.gachinet2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.braterex.gachinet2.R;
import kr.co.braterex.gachinet2.presentations.broadcast.vod.VodItem;
import kr.co.braterex.gachinet2.presentations.broadcast.vod.VodTabFragment;

public abstract class ListVodBinding extends ViewDataBinding {
    @NonNull
    public final TextView listVodNickNameTextView;
    @NonNull
    public final TextView listVodSubjectTextView;
    @NonNull
    public final TextView listVodTermTextView;
    @NonNull
    public final ImageView listVodThumbImageView;
    @NonNull
    public final TextView listVodTypeTextView;
    /**
     * Only the subclass setters write mItem and mFragment; the getters return them as last set, or
     * null before that.
     */
    @Bindable
    protected VodItem mItem;
    @Bindable
    protected VodTabFragment mFragment;

    /**
     * The subclass passes in views found by mapBindings; _localFieldCount is how many observable
     * slots it will register.
     */
    protected ListVodBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView listVodNickNameTextView, TextView listVodSubjectTextView, TextView listVodTermTextView,
        ImageView listVodThumbImageView, TextView listVodTypeTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listVodNickNameTextView = listVodNickNameTextView;
        this.listVodSubjectTextView = listVodSubjectTextView;
        this.listVodTermTextView = listVodTermTextView;
        this.listVodThumbImageView = listVodThumbImageView;
        this.listVodTypeTextView = listVodTypeTextView;
    }
    public abstract void setItem(@Nullable VodItem Item);
    @Nullable
    public VodItem getItem() {
        return mItem;
    }
    public abstract void setFragment(@Nullable VodTabFragment Fragment);
    @Nullable
    public VodTabFragment getFragment() {
        return mFragment;
    }

    /**
     * Uses the default DataBindingComponent; root supplies the layout params, and attachToRoot
     * decides whether the new view is also added to root.
     */
    @NonNull
    public static ListVodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListVodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ListVodBinding>inflateInternal(inflater, R.layout.list_vod, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent, so the result is not attached anywhere.
     */
    @NonNull
    public static ListVodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListVodBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ListVodBinding>inflateInternal(inflater, R.layout.list_vod, null, false, bindingComponent);
    }
    /**
     * The view must have been inflated from list_vod, or the cast in the overload below fails.
     */
    public static ListVodBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListVodBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ListVodBinding)bind(bindingComponent, view, R.layout.list_vod);
    }
}
