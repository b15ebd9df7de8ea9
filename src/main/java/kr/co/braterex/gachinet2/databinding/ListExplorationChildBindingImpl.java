/*
 * Fills the three text views of a day-history row from a DayHistory item. setItem stores the item
 * and marks bit 0x1, invalidateAll marks 0x2, and executeBindings copies the catch date, gap rate
 * text and position into the views when either bit is set. No fields are observed, so only these
 * two calls lead to a rebind.
 */
package kr.co.braterex.gachinet2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListExplorationChildBindingImpl extends ListExplorationChildBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view ids are needed: all four views (indexes 0 to 3) are found through their binding
        // tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListExplorationChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListExplorationChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is registered. Index 3 is
        // checkGapText, 1 is checkHistoryText and 2 is checkTimeText.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.checkGapText.setTag(null);
        this.checkHistoryText.setTag(null);
        this.checkTimeText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-pass bit; it runs the same branch as an item change.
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
        // 7: item
        if (7 == variableId) {
            setItem((kr.co.braterex.gachinet2.modules.ExplorationDataManager.ExplorationData.DayHistory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable kr.co.braterex.gachinet2.modules.ExplorationDataManager.ExplorationData.DayHistory Item) {
        // The item is stored before bit 0x1 is marked, so the next executeBindings reads the new
        // value.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps a setItem made during this pass for the
            // next pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemCatchDate = null;
        java.lang.String itemGapRateString = null;
        kr.co.braterex.gachinet2.modules.ExplorationDataManager.ExplorationData.DayHistory item = mItem;
        java.lang.String itemPosition = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, all three texts are set to null.
                if (item != null) {
                    // read item.catchDate
                    itemCatchDate = item.getCatchDate();
                    // read item.getGapRateString()
                    itemGapRateString = item.getGapRateString();
                    // read item.position
                    itemPosition = item.getPosition();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The gap rate goes to checkGapText, the position to checkHistoryText and the catch
            // date to checkTimeText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkGapText, itemGapRateString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkHistoryText, itemPosition);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkTimeText, itemCatchDate);
        }
    }
    /**
     * The constructor's invalidateAll replaces this value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
