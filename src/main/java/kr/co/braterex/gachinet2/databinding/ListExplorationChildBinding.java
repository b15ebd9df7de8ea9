/*
 * Declares the binding for one day-history child row: three public TextViews and a bindable
 * DayHistory item, plus static helpers that inflate or bind the list_exploration_child layout. A
 * subclass supplies setItem, and getItem returns whatever mItem holds. Every overload without a
 * component argument passes DataBindingUtil's default component to the overload that takes one.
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
import kr.co.braterex.gachinet2.modules.ExplorationDataManager;

public abstract class ListExplorationChildBinding extends ViewDataBinding {
    @NonNull
    public final TextView checkGapText;
    @NonNull
    public final TextView checkHistoryText;
    @NonNull
    public final TextView checkTimeText;
    @Bindable
    protected ExplorationDataManager.ExplorationData.DayHistory mItem;

    /**
     * _localFieldCount is the number of observable fields the subclass watches; the TextViews are
     * the views the subclass found with mapBindings.
     */
    protected ListExplorationChildBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView checkGapText,
            TextView checkHistoryText, TextView checkTimeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkGapText = checkGapText;
        this.checkHistoryText = checkHistoryText;
        this.checkTimeText = checkTimeText;
    }

    public abstract void setItem(@Nullable ExplorationDataManager.ExplorationData.DayHistory item);

    @Nullable
    public ExplorationDataManager.ExplorationData.DayHistory getItem() {
        return mItem;
    }

    /**
     * With attachToRoot true the inflated row is added to root; otherwise root only supplies its
     * layout parameters.
     */
    @NonNull
    public static ListExplorationChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListExplorationChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (ListExplorationChildBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_exploration_child, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the row's root gets no layout parameters
     * from a container.
     */
    @NonNull
    public static ListExplorationChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListExplorationChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ListExplorationChildBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_exploration_child, null, false, component);
    }

    /**
     * Wraps a view already inflated from list_exploration_child; the cast holds only for that
     * layout.
     */
    public static ListExplorationChildBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListExplorationChildBinding bind(@NonNull View view, @Nullable Object component) {
        return (ListExplorationChildBinding)bind(component, view, R.layout.list_exploration_child);
    }
}
