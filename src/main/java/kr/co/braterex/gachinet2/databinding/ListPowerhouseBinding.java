/*
 * Abstract base binding for list_powerhouse rows. It exposes the title, current price, gap and
 * percent text views, the gap and favorite mark images, the favorite mark's frame, and four
 * Guideline views. Two bindable variables, an ExplorationData item and an ExplorationStarFragment,
 * are kept in protected fields for the concrete class to set and bind. The static inflate and bind
 * overloads all pass R.layout.list_powerhouse to ViewDataBinding.inflateInternal or bind; those
 * without a component use DataBindingUtil's default one.
 */
package kr.co.braterex.gachinet2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.braterex.gachinet2.R;

public abstract class ListPowerhouseBinding extends ViewDataBinding {
    @NonNull
    public final TextView currentPriceText;
    @NonNull
    public final ImageView favoriteMark;
    @NonNull
    public final FrameLayout favoriteMarkLayout;
    @NonNull
    public final ImageView gapMark;
    @NonNull
    public final TextView gapText;
    /**
     * Guidelines draw nothing; these fields give code access to the positioning guides the
     * layout's constraints use.
     */
    @NonNull
    public final Guideline guideline4;
    @NonNull
    public final Guideline guideline5;
    @NonNull
    public final Guideline guideline55;
    @NonNull
    public final Guideline guideline6;
    @NonNull
    public final TextView percent;
    @NonNull
    public final TextView titleText;
    @Bindable
    protected kr.co.braterex.gachinet2.modules.ExplorationDataManager.ExplorationData mItem;
    @Bindable
    protected kr.co.braterex.gachinet2.presentations.exploration.sub.ExplorationStarFragment mFragment;
    /**
     * The generated subclass passes the views resolved from the bindings array, and the superclass
     * receives the count of observable fields it tracks.
     */
    protected ListPowerhouseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView currentPriceText,
        ImageView favoriteMark, FrameLayout favoriteMarkLayout, ImageView gapMark, TextView gapText,
        Guideline guideline4, Guideline guideline5, Guideline guideline55, Guideline guideline6,
        TextView percent, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.currentPriceText = currentPriceText;
        this.favoriteMark = favoriteMark;
        this.favoriteMarkLayout = favoriteMarkLayout;
        this.gapMark = gapMark;
        this.gapText = gapText;
        this.guideline4 = guideline4;
        this.guideline5 = guideline5;
        this.guideline55 = guideline55;
        this.guideline6 = guideline6;
        this.percent = percent;
        this.titleText = titleText;
    }
    /**
     * Abstract so the generated subclass can record which variable changed and request a rebind.
     */
    public abstract void setItem(@Nullable kr.co.braterex.gachinet2.modules.ExplorationDataManager.ExplorationData Item);
    @Nullable
    public kr.co.braterex.gachinet2.modules.ExplorationDataManager.ExplorationData getItem() {
        return mItem;
    }
    public abstract void setFragment(@Nullable kr.co.braterex.gachinet2.presentations.exploration.sub.ExplorationStarFragment Fragment);
    @Nullable
    public kr.co.braterex.gachinet2.presentations.exploration.sub.ExplorationStarFragment getFragment() {
        return mFragment;
    }
    @NonNull
    public static ListPowerhouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the row is added to root; otherwise root only supplies layout
        // parameters, as with LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListPowerhouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated in favor of the overloads that use the default component, but still the
        // common path they all reach.
        return (ListPowerhouseBinding)ViewDataBinding.<ListPowerhouseBinding>inflateInternal(inflater, R.layout.list_powerhouse, root, attachToRoot, component);
    }
    @NonNull
    public static ListPowerhouseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListPowerhouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The inflated view has no parent and is not attached.
        return (ListPowerhouseBinding)ViewDataBinding.<ListPowerhouseBinding>inflateInternal(inflater, R.layout.list_powerhouse, null, false, component);
    }
    public static ListPowerhouseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListPowerhouseBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from list_powerhouse so its tags match this binding.
        return (ListPowerhouseBinding)bind(component, view, R.layout.list_powerhouse);
    }
}
