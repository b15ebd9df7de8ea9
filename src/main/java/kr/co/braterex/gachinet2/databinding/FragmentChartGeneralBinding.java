/*
 * Exposes the single ListView of the fragment_chart_general layout and creates bindings for it.
 * Every inflate and bind overload ends in ViewDataBinding with the fragment_chart_general layout
 * id and casts the result back to this type. The layout declares no variables, so there is no
 * setter or getter beyond the view field.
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
 * Binding for the fragment_chart_general layout. 
 */
public abstract class FragmentChartGeneralBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ListView listView;

    /**
     * Stores the ListView that a subclass finds in the layout. The reference is final and marked
     * non-null.
     */
    protected FragmentChartGeneralBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ListView listView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
    }

    /**
     * Uses the default component. With attachToRoot false, root only lends layout parameters and
     * the caller adds the returned root view.
     */
    @NonNull
    public static FragmentChartGeneralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChartGeneralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentChartGeneralBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_chart_general, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, using the default component.
     */
    @NonNull
    public static FragmentChartGeneralBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChartGeneralBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentChartGeneralBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_chart_general, null, false, component);
    }

    /**
     * Binds an existing view that was inflated from fragment_chart_general rather than inflating a
     * new one.
     */
    @NonNull
    public static FragmentChartGeneralBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChartGeneralBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentChartGeneralBinding) bind(component, view, R.layout.fragment_chart_general);
    }
}
