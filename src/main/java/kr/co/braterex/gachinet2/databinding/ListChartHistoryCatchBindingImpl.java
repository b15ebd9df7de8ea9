/*
 * Binds a DayHistory row by copying its catch date, gap rate string and position into three text
 * views. Writers mark pending work in mDirtyFlags under the object lock and then request a rebind.
 * executeBindings later takes a snapshot of the flags and clears them. If bit 0x1 (item) or bit
 * 0x2 (full invalidation) is set, it reads the item and writes all three texts together. A null
 * item makes every text receive null.
 */
package kr.co.braterex.gachinet2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.braterex.gachinet2.modules.ExplorationDataManager;

public class ListChartHistoryCatchBindingImpl extends ListChartHistoryCatchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListChartHistoryCatchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and collects the four bound views into an array.
        // Both lookup tables are null, so only tagged views are collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListChartHistoryCatchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the LinearLayout root and indexes 1, 2 and 3 are the history, time and gap
        // text views. They are reordered here to match the parent constructor's order: gap,
        // history, time.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The binding tags are cleared once the views are mapped, so the views no longer carry
        // them.
        this.checkGapText.setTag(null);
        this.checkHistoryText.setTag(null);
        this.checkTimeText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first full bind, so the views show the initial null item before setItem is
        // ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags rather than OR-ing them in. Bit 0x2 alone still passes
                // the 0x3 mask in executeBindings, so every text is rewritten.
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
        // Only id 7 is handled, and it is routed to setItem. Any other id returns false. A value
        // that is not a DayHistory makes the cast throw ClassCastException.
        if (7 == variableId) {
            setItem((ExplorationDataManager.ExplorationData.DayHistory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ExplorationDataManager.ExplorationData.DayHistory Item) {
        this.mItem = Item;
        synchronized(this) {
            // Uses OR so that a pending 0x2 invalidation bit set earlier is kept.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding about id 7 before the rebind is scheduled.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under the lock. A setItem that arrives during the bind
        // sets its bit again and causes another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemCatchDate = null;
        java.lang.String itemPosition = null;
        kr.co.braterex.gachinet2.modules.ExplorationDataManager.ExplorationData.DayHistory item = mItem;
        java.lang.String itemGapRateString = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // The three getters run only for a non-null item, so each text falls back to null
                // when the item is missing.
                if (item != null) {
                    // read item.catchDate
                    itemCatchDate = item.getCatchDate();
                    // read item.gapRateString
                    itemGapRateString = item.getGapRateString();
                    // read item.position
                    itemPosition = item.getPosition();
                }
        }
        // Example: after setItem on a binding that was already bound, the flags are 0x1, and 0x1 &
        // 0x3 is non-zero, so the gap, history and time texts are all set in one pass.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkGapText, itemGapRateString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkHistoryText, itemPosition);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkTimeText, itemCatchDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
