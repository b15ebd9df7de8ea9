/*
 * Holds typed references to the views of the fragment_chart layout and to the ChartFragment
 * variable bound into it, and creates instances either by inflating or by wrapping a view that
 * already exists. Every inflate and bind overload ends in ViewDataBinding with the fragment_chart
 * layout id and casts the result back to this type. The concrete subclass picked there fills the
 * view fields and implements setFragment.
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
 * Binding for the fragment_chart layout. Header prices, favourite and order buttons, then the sub-tabs.
 */
public abstract class FragmentChartBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView currentPriceText;

    @NonNull
    public final android.widget.ImageView flag;

    @NonNull
    public final android.widget.TextView gapRateText;

    @NonNull
    public final android.widget.TextView gapValueText;

    @NonNull
    public final android.widget.Spinner spinner;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    @NonNull
    public final androidx.viewpager.widget.ViewPager tabViewPager;

    @NonNull
    public final android.widget.TextView volumeText;

    /**
     * Written only through setFragment in a subclass. getFragment returns it unchanged, so it is
     * null until a fragment has been set.
     */
    @Bindable
    protected kr.co.braterex.gachinet2.presentations.chart.ChartFragment mFragment;

    /**
     * The three leading arguments go straight to ViewDataBinding, and a subclass supplies the
     * views in this parameter order. All view fields are final, so each reference stays fixed for
     * the life of the binding.
     */
    protected FragmentChartBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView currentPriceText, android.widget.ImageView flag, android.widget.TextView gapRateText, android.widget.TextView gapValueText, android.widget.Spinner spinner, com.google.android.material.tabs.TabLayout tabLayout, androidx.viewpager.widget.ViewPager tabViewPager, android.widget.TextView volumeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.currentPriceText = currentPriceText;
        this.flag = flag;
        this.gapRateText = gapRateText;
        this.gapValueText = gapValueText;
        this.spinner = spinner;
        this.tabLayout = tabLayout;
        this.tabViewPager = tabViewPager;
        this.volumeText = volumeText;
    }

    public abstract void setFragment(@Nullable kr.co.braterex.gachinet2.presentations.chart.ChartFragment Fragment);

    @Nullable
    public kr.co.braterex.gachinet2.presentations.chart.ChartFragment getFragment() {
        return mFragment;
    }

    /**
     * Uses the default DataBindingComponent. With attachToRoot false, root only lends layout
     * parameters and the caller must add the returned root view itself.
     */
    @NonNull
    public static FragmentChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentChartBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_chart, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the root view gets no parent layout
     * parameters until it is added somewhere.
     */
    @NonNull
    public static FragmentChartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentChartBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_chart, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from fragment_chart, using the default component,
     * instead of building a new view hierarchy.
     */
    @NonNull
    public static FragmentChartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChartBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentChartBinding) bind(component, view, R.layout.fragment_chart);
    }
}
