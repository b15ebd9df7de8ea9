/*
 * Wires a ChartDetailFragment into the chart detail layout through thirteen click listeners, each
 * created with this binding and its own source id. The constructor maps the view tree into an
 * 18-slot array, hands most slots to the parent's fields and builds the listeners. Its
 * invalidateAll call then schedules executeBindings, which attaches the listeners on a full
 * rebind. A click reads mFragment at the moment it happens, so swapping or clearing the fragment
 * needs no rebinding, and while the fragment is null every click is ignored.
 */
package kr.co.braterex.gachinet2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.braterex.gachinet2.R;

/**
 * Click 1 opens the landscape chart; the period and minute buttons all go to chartRadioButtonAction with the clicked view.
 */
public class FragmentChartDetailBindingImpl extends FragmentChartDetailBinding implements kr.co.braterex.gachinet2.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here are found by id and stored at the given slot, after the slots 0 to 13
        // that mapBindings fills from tagged views. That is why mapBindings is asked for 18 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 14);
        sViewsWithIds.put(R.id.chart_view, 15);
        sViewsWithIds.put(R.id.radio_group, 16);
        sViewsWithIds.put(R.id.radio_minute_group, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Its click, through mCallback1, reaches landscapeButtonAction. It is held here because the
     * parent has no public field for it.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    /**
     * mCallback1 to mCallback13 carry source ids 1 to 13 in order. As executeBindings attaches
     * them, 2 to 5 go to the minute, day, week and month buttons, and 6 to 13 go to the 1, 3, 5,
     * 10, 15, 30, 45 and 60 minute buttons.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback13;
    // dirty flags: one bit per variable and observed field, the top one for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Public entry point. mapBindings walks root once and returns the 18 view slots that the
     * private constructor unpacks.
     */
    public FragmentChartDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentChartDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the parent constructor's parameter order. Slot 15 is the
        // ChartView, 14 the guideline, 16 and 17 the two radio groups, and 2 to 13 the radio
        // buttons.
        super(bindingComponent, root, 0
            , (fcl.garnetec.ChartView) bindings[15]
            , (android.widget.RadioButton) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[16]
            , (android.widget.RadioGroup) bindings[17]
            , (android.widget.RadioButton) bindings[4]
            );
        // Clears the tags that mapBindings used to locate these views, so a view's tag no longer
        // holds that lookup marker.
        this.dayButton.setTag(null);
        this.minute10Button.setTag(null);
        this.minute15Button.setTag(null);
        this.minute1Button.setTag(null);
        this.minute30Button.setTag(null);
        this.minute3Button.setTag(null);
        this.minute45Button.setTag(null);
        this.minute5Button.setTag(null);
        this.minute60Button.setTag(null);
        this.minuteButton.setTag(null);
        this.monthButton.setTag(null);
        this.weekButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // Marks root as belonging to this binding, so a later binding lookup on that view finds
        // this instance.
        setRootTag(root);
        // Listeners are built once and stay attached across rebinds. The source id given to each
        // is what _internalCallbackOnClick switches on.
        mCallback1 = new kr.co.braterex.gachinet2.generated.callback.OnClickListener(this, 1);
        mCallback2 = new kr.co.braterex.gachinet2.generated.callback.OnClickListener(this, 2);
        mCallback3 = new kr.co.braterex.gachinet2.generated.callback.OnClickListener(this, 3);
        mCallback4 = new kr.co.braterex.gachinet2.generated.callback.OnClickListener(this, 4);
        mCallback5 = new kr.co.braterex.gachinet2.generated.callback.OnClickListener(this, 5);
        mCallback6 = new kr.co.braterex.gachinet2.generated.callback.OnClickListener(this, 6);
        mCallback7 = new kr.co.braterex.gachinet2.generated.callback.OnClickListener(this, 7);
        mCallback8 = new kr.co.braterex.gachinet2.generated.callback.OnClickListener(this, 8);
        mCallback9 = new kr.co.braterex.gachinet2.generated.callback.OnClickListener(this, 9);
        mCallback10 = new kr.co.braterex.gachinet2.generated.callback.OnClickListener(this, 10);
        mCallback11 = new kr.co.braterex.gachinet2.generated.callback.OnClickListener(this, 11);
        mCallback12 = new kr.co.braterex.gachinet2.generated.callback.OnClickListener(this, 12);
        mCallback13 = new kr.co.braterex.gachinet2.generated.callback.OnClickListener(this, 13);
        // Replaces the all-ones starting flags with the full-rebind bit and schedules the first
        // executeBindings, which attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 alone makes executeBindings do all of its work,
                // so dropping a pending 0x1 bit loses nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work until executeBindings clears the flags set by the last
        // invalidateAll or setFragment.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is handled, the same id setFragment announces. Any other id returns
        // false, telling the caller the value was not taken. A non-null value of another type
        // throws ClassCastException at the cast.
        if (3 == variableId) {
            setFragment((kr.co.braterex.gachinet2.presentations.chart.ChartDetailFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable kr.co.braterex.gachinet2.presentations.chart.ChartDetailFragment Fragment) {
        // Sets bit 0x1 and requests a rebind, but executeBindings acts only on 0x2. The new
        // fragment takes effect because each listener reads mFragment when it is clicked.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change callbacks registered on this binding that id 3 changed; the rebind
        // is requested after that.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, which matches the local field count of 0 given to the
        // parent, so no field change ever dirties this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a setFragment or invalidateAll that lands
            // during this pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kr.co.braterex.gachinet2.presentations.chart.ChartDetailFragment fragment = mFragment;
        // Listeners are attached only on a full rebind. A later pass carrying only bit 0x1 changes
        // nothing here, since the same listener objects remain on the views.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.minuteButton.setOnClickListener(mCallback2);
            this.dayButton.setOnClickListener(mCallback3);
            this.weekButton.setOnClickListener(mCallback4);
            this.monthButton.setOnClickListener(mCallback5);
            this.minute1Button.setOnClickListener(mCallback6);
            this.minute3Button.setOnClickListener(mCallback7);
            this.minute5Button.setOnClickListener(mCallback8);
            this.minute10Button.setOnClickListener(mCallback9);
            this.minute15Button.setOnClickListener(mCallback10);
            this.minute30Button.setOnClickListener(mCallback11);
            this.minute45Button.setOnClickListener(mCallback12);
            this.minute60Button.setOnClickListener(mCallback13);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Example: tapping the 15-minute button fires the listener with source id 10, so case 10
        // passes that button as callbackArg_0 to chartRadioButtonAction, and the fragment receives
        // the exact button that was tapped. An id with no case does nothing.
        switch(sourceId) {
            case 1: {
                // Read into a local once, so the null check and the call use the same reference
                // even if setFragment runs in between. With no fragment set, the tap is dropped.
                kr.co.braterex.gachinet2.presentations.chart.ChartDetailFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.landscapeButtonAction();
                }
                break;
            }
            case 2: {
                kr.co.braterex.gachinet2.presentations.chart.ChartDetailFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.chartRadioButtonAction(callbackArg_0);
                }
                break;
            }
            case 3: {
                kr.co.braterex.gachinet2.presentations.chart.ChartDetailFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.chartRadioButtonAction(callbackArg_0);
                }
                break;
            }
            case 4: {
                kr.co.braterex.gachinet2.presentations.chart.ChartDetailFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.chartRadioButtonAction(callbackArg_0);
                }
                break;
            }
            case 5: {
                kr.co.braterex.gachinet2.presentations.chart.ChartDetailFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.chartRadioButtonAction(callbackArg_0);
                }
                break;
            }
            case 6: {
                kr.co.braterex.gachinet2.presentations.chart.ChartDetailFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.chartRadioButtonAction(callbackArg_0);
                }
                break;
            }
            case 7: {
                kr.co.braterex.gachinet2.presentations.chart.ChartDetailFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.chartRadioButtonAction(callbackArg_0);
                }
                break;
            }
            case 8: {
                kr.co.braterex.gachinet2.presentations.chart.ChartDetailFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.chartRadioButtonAction(callbackArg_0);
                }
                break;
            }
            case 9: {
                kr.co.braterex.gachinet2.presentations.chart.ChartDetailFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.chartRadioButtonAction(callbackArg_0);
                }
                break;
            }
            case 10: {
                kr.co.braterex.gachinet2.presentations.chart.ChartDetailFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.chartRadioButtonAction(callbackArg_0);
                }
                break;
            }
            case 11: {
                kr.co.braterex.gachinet2.presentations.chart.ChartDetailFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.chartRadioButtonAction(callbackArg_0);
                }
                break;
            }
            case 12: {
                kr.co.braterex.gachinet2.presentations.chart.ChartDetailFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.chartRadioButtonAction(callbackArg_0);
                }
                break;
            }
            case 13: {
                kr.co.braterex.gachinet2.presentations.chart.ChartDetailFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.chartRadioButtonAction(callbackArg_0);
                }
                break;
            }
        }
    }
}
