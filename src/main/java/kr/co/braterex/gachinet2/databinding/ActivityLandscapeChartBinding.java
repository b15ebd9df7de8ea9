/*
 * Exposes the landscape chart screen's chart view, its twelve radio buttons and their two radio
 * groups, two guidelines and the title area as typed fields. The screen's activity is the one
 * bindable variable. The static inflate and bind overloads all resolve to
 * ViewDataBinding.inflateInternal or bind on the activity_landscape_chart layout, using the
 * default binding component unless one is passed, and cast the result to this type. setActivity is
 * left to a subclass, which also decides which of these views get click listeners.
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
import kr.co.braterex.gachinet2.presentations.chart.LandscapeChartActivity;

public abstract class ActivityLandscapeChartBinding extends ViewDataBinding {
    /**
     * Typed as fcl.garnetec.ChartView. This binding only holds the reference and never calls into
     * it.
     */
    @NonNull
    public final fcl.garnetec.ChartView chartView;
    @NonNull
    public final android.widget.RadioButton dayButton;
    @NonNull
    public final android.widget.RadioButton minute10Button;
    @NonNull
    public final android.widget.RadioButton minute15Button;
    @NonNull
    public final android.widget.RadioButton minute1Button;
    @NonNull
    public final android.widget.RadioButton minute30Button;
    @NonNull
    public final android.widget.RadioButton minute3Button;
    @NonNull
    public final android.widget.RadioButton minute45Button;
    @NonNull
    public final android.widget.RadioButton minute5Button;
    @NonNull
    public final android.widget.RadioButton minute60Button;
    @NonNull
    public final android.widget.RadioButton minuteButton;
    @NonNull
    public final android.widget.RadioButton monthButton;
    @NonNull
    public final android.widget.RadioButton weekButton;
    @NonNull
    public final android.widget.RadioGroup radioGroup;
    @NonNull
    public final android.widget.RadioGroup radioMinuteGroup;
    /**
     * The guidelines have ids but no binding expressions, so they are exposed only as references
     * found by id.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline2;
    /**
     * Held as a plain View, so code that needs a specific layout type must cast it.
     */
    @NonNull
    public final View titleLayout;
    /**
     * Null until setActivity runs. The subclass reads it to fill the title text and, at click
     * time, to dispatch button clicks.
     */
    @Bindable
    protected LandscapeChartActivity mActivity;

    /**
     * Parameters follow the lexicographic order of the field names, so minute10Button comes before
     * minute1Button. Callers pass them by position, so two swapped RadioButton arguments would
     * still compile.
     */
    protected ActivityLandscapeChartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , fcl.garnetec.ChartView chartView
        , android.widget.RadioButton dayButton
        , androidx.constraintlayout.widget.Guideline guideline
        , androidx.constraintlayout.widget.Guideline guideline2
        , android.widget.RadioButton minute10Button
        , android.widget.RadioButton minute15Button
        , android.widget.RadioButton minute1Button
        , android.widget.RadioButton minute30Button
        , android.widget.RadioButton minute3Button
        , android.widget.RadioButton minute45Button
        , android.widget.RadioButton minute5Button
        , android.widget.RadioButton minute60Button
        , android.widget.RadioButton minuteButton
        , android.widget.RadioButton monthButton
        , android.widget.RadioGroup radioGroup
        , android.widget.RadioGroup radioMinuteGroup
        , View titleLayout
        , android.widget.RadioButton weekButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chartView = chartView;
        this.dayButton = dayButton;
        this.guideline = guideline;
        this.guideline2 = guideline2;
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
        this.titleLayout = titleLayout;
        this.weekButton = weekButton;
    }

    public abstract void setActivity(@Nullable LandscapeChartActivity activity);

    @Nullable
    public LandscapeChartActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static ActivityLandscapeChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With attachToRoot false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLandscapeChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here or in the parentless variant below, always with
        // R.layout.activity_landscape_chart.
        return (ActivityLandscapeChartBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_landscape_chart, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLandscapeChartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLandscapeChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller must attach the returned root view itself.
        return (ActivityLandscapeChartBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_landscape_chart, null, false, component);
    }

    public static ActivityLandscapeChartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLandscapeChartBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already-inflated activity_landscape_chart view instead of inflating a new tree.
        return (ActivityLandscapeChartBinding) bind(component, view, R.layout.activity_landscape_chart);
    }
}
