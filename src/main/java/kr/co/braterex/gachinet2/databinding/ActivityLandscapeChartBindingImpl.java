/*
 * Implements the landscape chart binding: it maps twenty-one views out of the inflated layout,
 * shows the current item's name in the title text, and routes clicks from a close image and twelve
 * radio buttons to the activity. The constructor fills the fields, builds thirteen OnClickListener
 * objects that each carry a source id, and calls invalidateAll. Its rebind runs executeBindings,
 * which attaches the listeners and sets the title. Later setActivity calls only refresh the title,
 * while clicks come back through _internalCallbackOnClick and reach whatever activity is stored at
 * that moment. mDirtyFlags, guarded by synchronizing on this, decides which of these steps a pass
 * performs.
 */
package kr.co.braterex.gachinet2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.braterex.gachinet2.R;

public class ActivityLandscapeChartBindingImpl extends ActivityLandscapeChartBinding implements kr.co.braterex.gachinet2.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with ids but no binding expressions are found by id into slots 15 to 20. Slots 0
        // to 14 hold the root, the close image, the title text and the twelve radio buttons.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 15);
        sViewsWithIds.put(R.id.guideline2, 16);
        sViewsWithIds.put(R.id.title_layout, 17);
        sViewsWithIds.put(R.id.chart_view, 18);
        sViewsWithIds.put(R.id.radio_group, 19);
        sViewsWithIds.put(R.id.radio_minute_group, 20);
    }
    /**
     * Bit 0x1 marks an activity change and 0x2 a full rebind. The initial -1 sets every bit, so
     * bindings count as pending from construction.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Each listener holds a source id equal to its field number minus 51; for example, mCallback59
     * carries 8 and mCallback64 carries 13.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    @Nullable
    private final android.view.View.OnClickListener mCallback57;
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    @Nullable
    private final android.view.View.OnClickListener mCallback64;
    @Nullable
    private final android.view.View.OnClickListener mCallback62;
    @Nullable
    private final android.view.View.OnClickListener mCallback60;
    @Nullable
    private final android.view.View.OnClickListener mCallback58;
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    @Nullable
    private final android.view.View.OnClickListener mCallback63;
    @Nullable
    private final android.view.View.OnClickListener mCallback53;
    @Nullable
    private final android.view.View.OnClickListener mCallback61;

    public ActivityLandscapeChartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the size of the bindings array, slots 0 to 20, which matches the highest slot, 20,
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityLandscapeChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map as 3 minuteButton, 4 dayButton, 5 weekButton and 6 monthButton, then 7 to 14
        // for minute1, 3, 5, 10, 15, 30, 45 and 60. The arguments follow the superclass
        // constructor's order, not slot order.
        super(bindingComponent, root, 0
            , (fcl.garnetec.ChartView) bindings[18]
            , (android.widget.RadioButton) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioGroup) bindings[19]
            , (android.widget.RadioGroup) bindings[20]
            , (View) bindings[17]
            , (android.widget.RadioButton) bindings[5]
            );
        // Clears the tags the layout used to find the clickable and text views. The id-only views
        // are not touched here.
        this.dayButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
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
        setRootTag(root);
        // listeners
        mCallback59 = new kr.co.braterex.gachinet2.generated.callback.OnClickListener(this, 8);
        mCallback57 = new kr.co.braterex.gachinet2.generated.callback.OnClickListener(this, 6);
        mCallback55 = new kr.co.braterex.gachinet2.generated.callback.OnClickListener(this, 4);
        mCallback52 = new kr.co.braterex.gachinet2.generated.callback.OnClickListener(this, 1);
        mCallback64 = new kr.co.braterex.gachinet2.generated.callback.OnClickListener(this, 13);
        mCallback62 = new kr.co.braterex.gachinet2.generated.callback.OnClickListener(this, 11);
        mCallback60 = new kr.co.braterex.gachinet2.generated.callback.OnClickListener(this, 9);
        mCallback58 = new kr.co.braterex.gachinet2.generated.callback.OnClickListener(this, 7);
        mCallback56 = new kr.co.braterex.gachinet2.generated.callback.OnClickListener(this, 5);
        mCallback54 = new kr.co.braterex.gachinet2.generated.callback.OnClickListener(this, 3);
        mCallback63 = new kr.co.braterex.gachinet2.generated.callback.OnClickListener(this, 12);
        mCallback53 = new kr.co.braterex.gachinet2.generated.callback.OnClickListener(this, 2);
        mCallback61 = new kr.co.braterex.gachinet2.generated.callback.OnClickListener(this, 10);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, so the next pass both attaches every listener and recomputes the
                // title, since 0x2 also falls inside the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Variable id 1 is the activity. Any other id returns false and leaves the binding
        // unchanged.
        if (1 == variableId) {
            setActivity((kr.co.braterex.gachinet2.presentations.chart.LandscapeChartActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable kr.co.braterex.gachinet2.presentations.chart.LandscapeChartActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Sets only 0x1, so the next pass refreshes the title but does not reattach the
            // listeners, which look up mActivity when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock. A setActivity during
            // the pass sets new bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These start null, so the title becomes empty when the activity or its current item is
        // null.
        java.lang.String activityCurrentItemName = null;
        kr.co.braterex.gachinet2.presentations.chart.LandscapeChartActivity activity = mActivity;
        kr.co.braterex.gachinet2.modules.SearchHistoryManager.SearchHistoryItem activityCurrentItem = null;

        // 0x3 matches either an activity change or a full rebind. For example, flags of 0x1 pass
        // this block and the final one but skip the 0x2 listener block.
        if ((dirtyFlags & 0x3L) != 0) {



                if (activity != null) {
                    // read Activity.currentItem
                    activityCurrentItem = activity.getCurrentItem();
                }


                // The name is read only when both the activity and its current item exist.
                if (activityCurrentItem != null) {
                    // read Activity.currentItem.getName()
                    activityCurrentItemName = activityCurrentItem.getName();
                }
        }
        // Listeners are attached only on a full rebind. Twelve of them dispatch to
        // chartRadioButtonAction and mCallback52 dispatches to finish.
        if ((dirtyFlags & 0x2L) != 0) {
            // event Activity.chartRadioButtonAction(view)
            this.dayButton.setOnClickListener(mCallback54);
            // event Activity.finish()
            this.mboundView1.setOnClickListener(mCallback52);
            // event Activity.chartRadioButtonAction(view)
            this.minute10Button.setOnClickListener(mCallback60);
            // event Activity.chartRadioButtonAction(view)
            this.minute15Button.setOnClickListener(mCallback61);
            // event Activity.chartRadioButtonAction(view)
            this.minute1Button.setOnClickListener(mCallback57);
            // event Activity.chartRadioButtonAction(view)
            this.minute30Button.setOnClickListener(mCallback62);
            // event Activity.chartRadioButtonAction(view)
            this.minute3Button.setOnClickListener(mCallback58);
            // event Activity.chartRadioButtonAction(view)
            this.minute45Button.setOnClickListener(mCallback63);
            // event Activity.chartRadioButtonAction(view)
            this.minute5Button.setOnClickListener(mCallback59);
            // event Activity.chartRadioButtonAction(view)
            this.minute60Button.setOnClickListener(mCallback64);
            // event Activity.chartRadioButtonAction(view)
            this.minuteButton.setOnClickListener(mCallback53);
            // event Activity.chartRadioButtonAction(view)
            this.monthButton.setOnClickListener(mCallback56);
            // event Activity.chartRadioButtonAction(view)
            this.weekButton.setOnClickListener(mCallback55);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Writes the title on every pass that matched 0x3. A null name shows empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, activityCurrentItemName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case except 1 passes the clicked view to chartRadioButtonAction, so the activity
        // must tell the buttons apart by that view. Every case skips the call when mActivity is
        // null.
        switch(sourceId) {
            case 8: {
                // Activity.chartRadioButtonAction(view)
                boolean hasActivity = (mActivity) != (null);
                if (hasActivity) {
                    mActivity.chartRadioButtonAction(callbackArg_0);
                }
                break;
            }
            case 6: {
                // Activity.chartRadioButtonAction(view)
                boolean hasActivity = (mActivity) != (null);
                if (hasActivity) {
                    mActivity.chartRadioButtonAction(callbackArg_0);
                }
                break;
            }
            case 4: {
                // Activity.chartRadioButtonAction(view)
                boolean hasActivity = (mActivity) != (null);
                if (hasActivity) {
                    mActivity.chartRadioButtonAction(callbackArg_0);
                }
                break;
            }
            case 1: {
                // Activity.finish()
                boolean hasActivity = (mActivity) != (null);
                if (hasActivity) {
                    mActivity.finish();
                }
                break;
            }
            case 13: {
                // Activity.chartRadioButtonAction(view)
                boolean hasActivity = (mActivity) != (null);
                if (hasActivity) {
                    mActivity.chartRadioButtonAction(callbackArg_0);
                }
                break;
            }
            case 11: {
                // Activity.chartRadioButtonAction(view)
                boolean hasActivity = (mActivity) != (null);
                if (hasActivity) {
                    mActivity.chartRadioButtonAction(callbackArg_0);
                }
                break;
            }
            case 9: {
                // Activity.chartRadioButtonAction(view)
                boolean hasActivity = (mActivity) != (null);
                if (hasActivity) {
                    mActivity.chartRadioButtonAction(callbackArg_0);
                }
                break;
            }
            case 7: {
                // Activity.chartRadioButtonAction(view)
                boolean hasActivity = (mActivity) != (null);
                if (hasActivity) {
                    mActivity.chartRadioButtonAction(callbackArg_0);
                }
                break;
            }
            case 5: {
                // Activity.chartRadioButtonAction(view)
                boolean hasActivity = (mActivity) != (null);
                if (hasActivity) {
                    mActivity.chartRadioButtonAction(callbackArg_0);
                }
                break;
            }
            case 3: {
                // Activity.chartRadioButtonAction(view)
                boolean hasActivity = (mActivity) != (null);
                if (hasActivity) {
                    mActivity.chartRadioButtonAction(callbackArg_0);
                }
                break;
            }
            case 12: {
                // Activity.chartRadioButtonAction(view)
                boolean hasActivity = (mActivity) != (null);
                if (hasActivity) {
                    mActivity.chartRadioButtonAction(callbackArg_0);
                }
                break;
            }
            case 2: {
                // Activity.chartRadioButtonAction(view)
                boolean hasActivity = (mActivity) != (null);
                if (hasActivity) {
                    mActivity.chartRadioButtonAction(callbackArg_0);
                }
                break;
            }
            case 10: {
                // Activity.chartRadioButtonAction(view)
                boolean hasActivity = (mActivity) != (null);
                if (hasActivity) {
                    mActivity.chartRadioButtonAction(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to report.
        return false;
    }
}
