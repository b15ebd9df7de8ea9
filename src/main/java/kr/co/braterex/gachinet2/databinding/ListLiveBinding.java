/*
 * Abstract base for the list_live row binding. It holds the five views resolved from the layout
 * and two bindable variables, a LiveItem and a LiveTabFragment. The static inflate and bind
 * overloads all pass R.layout.list_live to ViewDataBinding.inflateInternal or bind, which builds
 * the concrete implementation, and overloads without a component use DataBindingUtil's default
 * component. Setters are abstract so the implementation can mark its dirty flags and schedule a
 * rebind.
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
import kr.co.braterex.gachinet2.presentations.broadcast.live.LiveTabFragment;

public abstract class ListLiveBinding extends ViewDataBinding {
    @NonNull
    public final TextView listLiveNickNameTextView;
    @NonNull
    public final TextView listLiveSubjectTextView;
    @NonNull
    public final TextView listLiveTermTextView;
    @NonNull
    public final ImageView listLiveThumbImageView;
    @NonNull
    public final TextView listLiveTypeTextView;
    @Bindable
    protected kr.co.braterex.gachinet2.presentations.broadcast.live.LiveItem mItem;
    @Bindable
    protected LiveTabFragment mFragment;
    protected ListLiveBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView listLiveNickNameTextView,
        TextView listLiveSubjectTextView, TextView listLiveTermTextView, ImageView listLiveThumbImageView,
        TextView listLiveTypeTextView) {
        // _localFieldCount is the number of observable fields the binding tracks; the
        // implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.listLiveNickNameTextView = listLiveNickNameTextView;
        this.listLiveSubjectTextView = listLiveSubjectTextView;
        this.listLiveTermTextView = listLiveTermTextView;
        this.listLiveThumbImageView = listLiveThumbImageView;
        this.listLiveTypeTextView = listLiveTypeTextView;
    }
    /**
     * Implemented by the concrete class, which also records the change and requests a rebind.
     */
    public abstract void setItem(@Nullable kr.co.braterex.gachinet2.presentations.broadcast.live.LiveItem Item);
    @Nullable
    public kr.co.braterex.gachinet2.presentations.broadcast.live.LiveItem getItem() {
        return mItem;
    }
    public abstract void setFragment(@Nullable LiveTabFragment Fragment);
    @Nullable
    public LiveTabFragment getFragment() {
        return mFragment;
    }
    @NonNull
    public static ListLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated row is added to root, as with LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ListLiveBinding)ViewDataBinding.<ListLiveBinding>inflateInternal(inflater, R.layout.list_live, root, attachToRoot, component);
    }
    @NonNull
    public static ListLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The inflated view has no parent and is not attached, so the caller adds it where it is
        // needed.
        return (ListLiveBinding)ViewDataBinding.<ListLiveBinding>inflateInternal(inflater, R.layout.list_live, null, false, component);
    }
    public static ListLiveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListLiveBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must already be inflated from list_live, since its tags are resolved against
        // that layout.
        return (ListLiveBinding)bind(component, view, R.layout.list_live);
    }
}
