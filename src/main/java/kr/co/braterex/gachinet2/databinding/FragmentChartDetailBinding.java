/*
 * Declares the abstract binding for the chart detail layout: public final references to the chart
 * view, a guideline, a period radio group and a minute-interval radio group with their buttons,
 * plus the bindable ChartDetailFragment. Static inflate and bind factories create or attach a
 * binding for fragment_chart_detail and return it as this type. Concrete subclasses implement
 * setFragment; getFragment returns whatever mFragment holds.
 */
package kr.co.braterex.gachinet2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fcl.garnetec.ChartView;

import kr.co.braterex.gachinet2.presentations.chart.ChartDetailFragment;

public abstract class FragmentChartDetailBinding extends ViewDataBinding {

    @NonNull
    public final fcl.garnetec.ChartView chartView;

    @NonNull
    public final RadioButton dayButton;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final RadioButton minute10Button;

    @NonNull
    public final RadioButton minute15Button;

    @NonNull
    public final RadioButton minute1Button;

    @NonNull
    public final RadioButton minute30Button;

    @NonNull
    public final RadioButton minute3Button;

    @NonNull
    public final RadioButton minute45Button;

    @NonNull
    public final RadioButton minute5Button;

    @NonNull
    public final RadioButton minute60Button;

    @NonNull
    public final RadioButton minuteButton;

    @NonNull
    public final RadioButton monthButton;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RadioGroup radioMinuteGroup;

    @NonNull
    public final RadioButton weekButton;

    @Bindable
    protected ChartDetailFragment mFragment;

    /**
     * The subclass supplies these view references after mapping the inflated layout;
     * _localFieldCount sizes the slots for observed fields in the base class.
     */
    protected FragmentChartDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ChartView chartView, RadioButton dayButton, Guideline guideline, RadioButton minute10Button,
        RadioButton minute15Button, RadioButton minute1Button, RadioButton minute30Button,
        RadioButton minute3Button, RadioButton minute45Button, RadioButton minute5Button,
        RadioButton minute60Button, RadioButton minuteButton, RadioButton monthButton,
        RadioGroup radioGroup, RadioGroup radioMinuteGroup, RadioButton weekButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chartView = chartView;
        this.dayButton = dayButton;
        this.guideline = guideline;
        this.minute10Button = minute10Button;
        this.minute15Button = minute15Button;
        this.minute1Button = minute1Button;
        this.minute30Button = minute30Button;
        this.minute3Button = minute3Button;
        this.minute45Button = minute45Button;
        this.minute5Button = minute5Button;
        this.minute60Button = minute60Button;
        this.minuteButton = minuteButton;
        this.monthButton = monthButton;
        this.radioGroup = radioGroup;
        this.radioMinuteGroup = radioMinuteGroup;
        this.weekButton = weekButton;
    }

    public abstract void setFragment(@Nullable ChartDetailFragment Fragment);

    @Nullable
    public ChartDetailFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static FragmentChartDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentChartDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_chart_detail and builds the matching binding for it.
        return ViewDataBinding.<FragmentChartDetailBinding>inflateInternal(inflater, kr.co.braterex.gachinet2.R.layout.fragment_chart_detail, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentChartDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the layout is inflated detached (root null, attachToRoot false).
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentChartDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentChartDetailBinding>inflateInternal(inflater, kr.co.braterex.gachinet2.R.layout.fragment_chart_detail, null, false, component);
    }

    /**
     * Binds a view that was already inflated from fragment_chart_detail, using the default
     * component.
     */
    public static FragmentChartDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentChartDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind call returns a generic binding, so it is cast to this layout's type.
        return (FragmentChartDetailBinding)bind(component, view, kr.co.braterex.gachinet2.R.layout.fragment_chart_detail);
    }
}
