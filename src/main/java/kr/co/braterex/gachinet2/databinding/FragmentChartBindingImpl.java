/*
 * Binds the chart screen layout to a ChartFragment. The fragment's observable price data fills the
 * current price, gap, gap rate and volume texts, sets their colors and picks the up, down or same
 * flag image; its favorite flag picks the favorite icon; the shared login state shows or hides an
 * included need-login layout. Setters and observable callbacks only set bits in mDirtyFlags and
 * request a rebind, and executeBindings later takes and clears those bits, re-reads only the
 * affected sources, writes the views and then binds the included layout. Three click callbacks
 * forward taps to the fragment's search, favorite and order actions.
 */
package kr.co.braterex.gachinet2.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import kr.co.braterex.gachinet2.R;
import kr.co.braterex.gachinet2.modules.LoginModule;
import kr.co.braterex.gachinet2.modules.PriceDataManager;

/**
 * Implementing the generated Listener lets the three OnClickListener objects created in the
 * constructor call back into _internalCallbackOnClick, each with its own source id.
 */
public class FragmentChartBindingImpl extends FragmentChartBinding implements kr.co.braterex.gachinet2.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 14 is the number of binding slots (indices 0 to 13) that mapBindings fills; the root at
        // index 0 holds an include whose binding lands in slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"view_chart_need_login"},
            new int[] {10},
            new int[] {kr.co.braterex.gachinet2.R.layout.view_chart_need_login});
        // Views that have ids but no expressions, mapped to slots 11 to 13, which the constructor
        // passes to the base class as spinner, tab layout and pager.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(kr.co.braterex.gachinet2.R.id.spinner, 11);
        sViewsWithIds.put(kr.co.braterex.gachinet2.R.id.tab_layout, 12);
        sViewsWithIds.put(kr.co.braterex.gachinet2.R.id.tab_view_pager, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * Binding of the included need-login layout; it gets the same fragment as this binding, and
     * its root visibility follows the login state.
     */
    @Nullable
    private final kr.co.braterex.gachinet2.databinding.ViewChartNeedLoginBinding mboundView10;
    @NonNull
    private final android.widget.FrameLayout mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback18;
    // all bits set so the first bind refreshes everything
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentChartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills the 14-slot array from view tags, the
        // include table and the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of watched observables, matching local field ids 0 to 2 in onFieldChange
        // and updateRegistration.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Spinner) bindings[11]
            , (com.google.android.material.tabs.TabLayout) bindings[12]
            , (androidx.viewpager.widget.ViewPager) bindings[13]
            , (android.widget.TextView) bindings[8]
            );
        // The tags were only needed by mapBindings to find these views, so they are cleared once
        // the references are taken.
        this.currentPriceText.setTag(null);
        this.flag.setTag(null);
        this.gapRateText.setTag(null);
        this.gapValueText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (kr.co.braterex.gachinet2.databinding.ViewChartNeedLoginBinding) bindings[10];
        // Links the included binding to this one so the two bind as a unit.
        setContainedBinding(this.mboundView10);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView9 = (android.widget.FrameLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.volumeText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new kr.co.braterex.gachinet2.generated.callback.OnClickListener(this, 1);
        mCallback17 = new kr.co.braterex.gachinet2.generated.callback.OnClickListener(this, 2);
        mCallback18 = new kr.co.braterex.gachinet2.generated.callback.OnClickListener(this, 3);
        // Schedules the first full bind; this replaces the all-ones initial value with 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x10 on its own already makes every block in
                // executeBindings run: each of its masks includes 0x10.
                mDirtyFlags = 0x10L;
        }
        // The included layout is invalidated too, so it refreshes together with this one.
        mboundView10.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if either this binding's bits or the included binding's bits are
            // set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the fragment variable, the same id announced by notifyPropertyChanged in
        // setFragment. Any other id leaves the binding unchanged and returns false.
        if (3 == variableId) {
            setFragment((kr.co.braterex.gachinet2.presentations.chart.ChartFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable kr.co.braterex.gachinet2.presentations.chart.ChartFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // 0x8 re-runs every fragment-derived block (masks 0x19, 0x1c and 0x18) but not the
            // login block (0x12).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView10.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. A true result reports that the
        // change marked the binding dirty; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentChartPriceData((androidx.databinding.ObservableField<kr.co.braterex.gachinet2.modules.PriceDataManager.PriceData>) object, fieldId);
            case 1 :
                return onChangeLoginModuleInstanceGachinetLogined((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeFragmentFavoriteAdded((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentChartPriceData(androidx.databinding.ObservableField<kr.co.braterex.gachinet2.modules.PriceDataManager.PriceData> FragmentChartPriceData, int fieldId) {
        // Only fieldId 0, the whole-value change raised when the field is set, marks 0x1;
        // notifications for other property ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginModuleInstanceGachinetLogined(androidx.databinding.ObservableBoolean LoginModuleInstanceGachinetLogined, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentFavoriteAdded(androidx.databinding.ObservableBoolean FragmentFavoriteAdded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the bits under the lock, so a change that arrives while views are being
        // written sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String fragmentChartPriceDataGapString = null;
        java.lang.String fragmentChartPriceDataGapRateString = null;
        boolean fragmentFavoriteAddedGet = false;
        kr.co.braterex.gachinet2.presentations.chart.ChartFragment fragment = mFragment;
        boolean fragmentChartPriceDataFlagEqualsSAME = false;
        boolean fragmentChartPriceDataFlagEqualsUP = false;
        PriceDataManager.PriceData fragmentChartPriceData = null;
        ObservableField<PriceDataManager.PriceData> fragmentChartPriceData1 = null;
        ObservableBoolean loginModuleInstanceGachinetLogined = null;
        java.lang.String fragmentChartPriceDataCurrentPriceString = null;
        ObservableBoolean fragmentFavoriteAdded = null;
        boolean notGachinetLogined = false;
        Drawable fragmentFavoriteAddedIcon = null;
        java.lang.String fragmentChartPriceDataVolumeString = null;
        PriceDataManager.PriceData.Flag fragmentChartPriceDataFlag = null;
        Drawable flagDrawable = null;
        int currentPriceTextColor = 0;
        int gapValueTextColor = 0;
        int gapRateTextColor = 0;

        // 0x1d is the union of the price mask 0x19 (0x10|0x8|0x1) and the favorite mask 0x1c
        // (0x10|0x8|0x4).
        if ((dirtyFlags & 0x1dL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    if (fragment != null) {
                        // read fragment.chartPriceData
                        fragmentChartPriceData1 = fragment.getChartPriceData();
                    }
                // Registers the field instance read from the fragment in slot 0, so later changes
                // to it raise 0x1 through onFieldChange. This runs even when the fragment is null.
                updateRegistration(0, fragmentChartPriceData1);


                if ((dirtyFlags & 0x19L) != 0) {
                        if (fragmentChartPriceData1 != null) {
                            // read fragment.chartPriceData.get()
                            fragmentChartPriceData = fragmentChartPriceData1.get();
                        }


                        // With no price data, all four strings and the flag stay null, so the
                        // texts are cleared.
                        if (fragmentChartPriceData != null) {
                            // read fragment.chartPriceData.flag
                            fragmentChartPriceDataFlag = fragmentChartPriceData.getFlag();
                            // read fragment.chartPriceData.currentPriceString
                            fragmentChartPriceDataCurrentPriceString = fragmentChartPriceData.getCurrentPriceString();
                            // read fragment.chartPriceData.volumeString
                            fragmentChartPriceDataVolumeString = fragmentChartPriceData.getVolumeString();
                            // read fragment.chartPriceData.gapRateString
                            fragmentChartPriceDataGapRateString = fragmentChartPriceData.getGapRateString();
                            // read fragment.chartPriceData.gapString
                            fragmentChartPriceDataGapString = fragmentChartPriceData.getGapString();
                        }


                        if (fragmentChartPriceDataFlag != null) {
                            // read fragment.chartPriceData.flag==PriceDataManager.PriceData.Flag.SAME
                            fragmentChartPriceDataFlagEqualsSAME = (fragmentChartPriceDataFlag) == (PriceDataManager.PriceData.Flag.SAME);
                        }
                        // Records the SAME branch in 0x100, 0x400, 0x40000 and 0x100000. Otherwise
                        // it sets 0x80 (price color), 0x200 (flag image), 0x20000 (gap color) and
                        // 0x80000 (rate color), which the UP block below tests. For example, flag
                        // DOWN is not SAME, so those four bits are set, UP is false and color_down
                        // and img_down are chosen.
                        if((dirtyFlags & 0x19L) != 0) {
                            if(fragmentChartPriceDataFlagEqualsSAME) {
                                    dirtyFlags |= 0x100L;
                                    dirtyFlags |= 0x400L;
                                    dirtyFlags |= 0x40000L;
                                    dirtyFlags |= 0x100000L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                                    dirtyFlags |= 0x200L;
                                    dirtyFlags |= 0x20000L;
                                    dirtyFlags |= 0x80000L;
                            }
                        }
                }
            }

            if ((dirtyFlags & 0x1cL) != 0) {

                    if (fragment != null) {
                        // read fragment.favoriteAdded
                        fragmentFavoriteAdded = fragment.getFavoriteAdded();
                    }
                // Slot 2 watches the favorite flag, so toggling it raises 0x4.
                updateRegistration(2, fragmentFavoriteAdded);


                if ((dirtyFlags & 0x1cL) != 0) {

                        if (fragmentFavoriteAdded != null) {
                            // read fragment.favoriteAdded.get()
                            fragmentFavoriteAddedGet = fragmentFavoriteAdded.get();
                        }
                    // 0x4000 or 0x2000 records the branch. The icon below is chosen from the same
                    // boolean, so a null observable counts as false and gives
                    // icon_favorite_chart_off.
                    if((dirtyFlags & 0x1cL) != 0) {
                        if(fragmentFavoriteAddedGet) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                }


                    // read fragment.favoriteAdded.get() ? @drawable/icon_favorite_on : @drawable/icon_favorite_chart_off
                    fragmentFavoriteAddedIcon = AppCompatResources.getDrawable(mboundView3.getContext(), ((fragmentFavoriteAddedGet) ? (R.drawable.icon_favorite_on) : (R.drawable.icon_favorite_chart_off)));
            }
        }

        // 0x12 is full refresh or a login change. Setting the fragment does not re-read login,
        // because the state comes from LoginModule.getInstance() and not from the fragment.
        if ((dirtyFlags & 0x12L) != 0) {

                // read LoginModule.getInstance()
                LoginModule loginModuleInstance = LoginModule.getInstance();


                if (loginModuleInstance != null) {
                    // read LoginModule.getInstance().getGachinetLogined()
                    loginModuleInstanceGachinetLogined = loginModuleInstance.getGachinetLogined();
                }
            // Slot 1 watches the shared login flag, so logging in or out raises 0x2.
            updateRegistration(1, loginModuleInstanceGachinetLogined);


                // read !LoginModule.getInstance().getGachinetLogined().get()
                notGachinetLogined = !((loginModuleInstanceGachinetLogined != null) ? loginModuleInstanceGachinetLogined.get() : false);
            // 0x1000000 marks the visible branch and 0x800000 the gone branch.
            if((dirtyFlags & 0x12L) != 0) {
                if(notGachinetLogined) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
        }

        // 0xa0280 is 0x80|0x200|0x20000|0x80000, the four not-SAME bits, so UP is tested only when
        // the flag is not SAME. A null flag also lands here: it is not equal to UP, so the result
        // is the down colors and img_down.
        if ((dirtyFlags & 0xa0280L) != 0) {
                    // read fragment.chartPriceData.flag==PriceDataManager.PriceData.Flag.UP
                    fragmentChartPriceDataFlagEqualsUP = (fragmentChartPriceDataFlag) == (PriceDataManager.PriceData.Flag.UP);
                // Each not-SAME bit gets its own UP/not-UP sub-branch bit: 0x40/0x20,
                // 0x1000/0x800, 0x10000/0x8000 and 0x400000/0x200000.
                if((dirtyFlags & 0x80L) != 0) {
                    if(fragmentChartPriceDataFlagEqualsUP) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x20000L) != 0) {
                    if(fragmentChartPriceDataFlagEqualsUP) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x200L) != 0) {
                    if(fragmentChartPriceDataFlagEqualsUP) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x80000L) != 0) {
                    if(fragmentChartPriceDataFlagEqualsUP) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }

                // Colors are looked up from each target view's own context at bind time.
                if((dirtyFlags & 0x80L) != 0) {
                    if(fragmentChartPriceDataFlagEqualsUP) {
                            // read @color/color_up
                            currentPriceTextColor = getColorFromResource(currentPriceText, R.color.color_up);
                    }
                    else {
                            // read @color/color_down
                            currentPriceTextColor = getColorFromResource(currentPriceText, R.color.color_down);
                    }
                }
                if((dirtyFlags & 0x20000L) != 0) {
                    if(fragmentChartPriceDataFlagEqualsUP) {
                            // read @color/color_up
                            gapValueTextColor = getColorFromResource(gapValueText, R.color.color_up);
                    }
                    else {
                            // read @color/color_down
                            gapValueTextColor = getColorFromResource(gapValueText, R.color.color_down);
                    }
                }
                if((dirtyFlags & 0x200L) != 0) {
                    if(fragmentChartPriceDataFlagEqualsUP) {
                            // read @drawable/img_up
                            flagDrawable = AppCompatResources.getDrawable(flag.getContext(), R.drawable.img_up);
                    }
                    else {
                            // read @drawable/img_down
                            flagDrawable = AppCompatResources.getDrawable(flag.getContext(), R.drawable.img_down);
                    }
                }
                if((dirtyFlags & 0x80000L) != 0) {
                    if(fragmentChartPriceDataFlagEqualsUP) {
                            // read @color/color_up
                            gapRateTextColor = getColorFromResource(gapRateText, R.color.color_up);
                    }
                    else {
                            // read @color/color_down
                            gapRateTextColor = getColorFromResource(gapRateText, R.color.color_down);
                    }
                }
        }

        // In the SAME case none of the not-SAME bits were set and the block above was skipped, so
        // these are the only assignments of the three colors and the flag image.
        if ((dirtyFlags & 0x19L) != 0) {
            if(fragmentChartPriceDataFlagEqualsSAME) {
                    // read @color/color_same
                    currentPriceTextColor = getColorFromResource(currentPriceText, R.color.color_same);
                    // read @drawable/img_same
                    flagDrawable = AppCompatResources.getDrawable(flag.getContext(), R.drawable.img_same);
                    // read @color/color_same
                    gapValueTextColor = getColorFromResource(gapValueText, R.color.color_same);
                    // read @color/color_same
                    gapRateTextColor = getColorFromResource(gapRateText, R.color.color_same);
            }
        }
        // Whenever any price source changes, all four texts, three colors and the flag image are
        // written together.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentPriceText, fragmentChartPriceDataCurrentPriceString);
            this.currentPriceText.setTextColor(currentPriceTextColor);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.flag, flagDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gapRateText, fragmentChartPriceDataGapRateString);
            this.gapRateText.setTextColor(gapRateTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gapValueText, fragmentChartPriceDataGapString);
            this.gapValueText.setTextColor(gapValueTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.volumeText, fragmentChartPriceDataVolumeString);
        }
        // 0x18 is full refresh or a new fragment; the included layout receives the same fragment.
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView10.setFragment(fragment);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // For example, logged in false gives VISIBLE, and logged in true gives GONE.
            this.mboundView10.getRoot().setVisibility(((notGachinetLogined) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        // Listeners are attached only on a full refresh. The callbacks read mFragment at click
        // time, so replacing the fragment needs no re-attachment.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView1.setOnClickListener(mCallback16);
            this.mboundView2.setOnClickListener(mCallback17);
            this.mboundView9.setOnClickListener(mCallback18);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, fragmentFavoriteAddedIcon);
        }
        // The included layout binds last, after its fragment and visibility have been set above.
        executeBindingsOn(mboundView10);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 comes from mboundView1, 2 from mboundView2 and 3 from mboundView9, matching the
        // listeners set in executeBindings.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                kr.co.braterex.gachinet2.presentations.chart.ChartFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                // A tap while no fragment is set is ignored.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.searchButtonAction();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                kr.co.braterex.gachinet2.presentations.chart.ChartFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    // Source 2 is on the frame that holds the favorite icon (mboundView3), whose
                    // image tracks favoriteAdded.
                    fragment.favoriteButtonAction();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                kr.co.braterex.gachinet2.presentations.chart.ChartFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    // Source 3 comes from mboundView9.
                    fragment.orderButtonAction();
                }
                break;
            }
        }
    }
}
