/*
 * Declares one row of the general chart tab as three nullable string variables, title, subtitle
 * and value, with no id-named views. Each setter is abstract, so a concrete subclass stores the
 * value, marks it dirty and schedules a rebind, while the getters here return the stored field.
 * Instances are obtained through the static inflate and bind overloads, which use the
 * list_chart_general layout id.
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
 * Binding for the list_chart_general layout. One row of the general tab: title, optional subtitle, value.
 */
public abstract class ListChartGeneralBinding extends ViewDataBinding {

    /**
     * May be null; the subclass passes a null value straight to the text adapter.
     */
    @Bindable
    protected java.lang.String mSubTitle;

    @Bindable
    protected java.lang.String mTitle;

    @Bindable
    protected java.lang.String mValue;

    /**
     * Passes no views to the base class, because this layout exposes only the three string
     * variables.
     */
    protected ListChartGeneralBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations store the value, set its dirty bit and request a rebind; getSubTitle returns
     * what was stored.
     */
    public abstract void setSubTitle(@Nullable java.lang.String SubTitle);

    @Nullable
    public java.lang.String getSubTitle() {
        return mSubTitle;
    }

    public abstract void setTitle(@Nullable java.lang.String Title);

    @Nullable
    public java.lang.String getTitle() {
        return mTitle;
    }

    public abstract void setValue(@Nullable java.lang.String Value);

    @Nullable
    public java.lang.String getValue() {
        return mValue;
    }

    /**
     * Uses the default binding component; attachToRoot true adds the row to root as with a plain
     * inflater.
     */
    @NonNull
    public static ListChartGeneralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListChartGeneralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ListChartGeneralBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_chart_general, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent and without attaching, which suits list adapters that attach rows
     * later.
     */
    @NonNull
    public static ListChartGeneralBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListChartGeneralBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ListChartGeneralBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_chart_general, null, false, component);
    }

    /**
     * Wraps a view already inflated from list_chart_general, using the default component.
     */
    @NonNull
    public static ListChartGeneralBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListChartGeneralBinding bind(@NonNull View view, @Nullable Object component) {
        return (ListChartGeneralBinding) bind(component, view, R.layout.list_chart_general);
    }
}
