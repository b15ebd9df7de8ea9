/*
 * Shows a stock's short code without its first character in a text view of the favorite-add row
 * that has no id. setItem stores the item, sets flag 0x1 and requests a rebind, while
 * invalidateAll sets 0x2. executeBindings takes and clears both flags under the object's lock and,
 * when either is set, recomputes the text and writes it. The stockNameText view found by id is
 * left for callers to fill.
 */
package kr.co.braterex.gachinet2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.kr.braterex.master.master.model.SimpleStockMaster;

import kr.co.braterex.gachinet2.R;

public class ListFavoriteAddBindingImpl extends ListFavoriteAddBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slot 2 has an id. Slot 0, the root, and slot 1, the view that receives the code,
        // are found without one.
        sViewsWithIds.put(R.id.stock_name_text, 2);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    /**
     * Bits are 0x1 for a changed item and 0x2 for a full rebind. The starting -1 is replaced with
     * 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ListFavoriteAddBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListFavoriteAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        // Clearing the layout tags on the root and the code view leaves the tags free for other
        // use.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 7 is the id that setItem passes to notifyPropertyChanged. Any other id returns false, so
        // the caller knows this binding has no such variable.
        if (7 == variableId) {
            setItem((SimpleStockMaster) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable SimpleStockMaster Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SimpleStockMaster item = mItem;
        String itemShortCodeSubstring1 = null;
        String itemShortCode = null;

        // The mask 0x3 matches either flag, so both a new item and a full rebind recompute the
        // text. For example, a shortCode of "X1234" gives substring(1) = "1234".
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item or a null shortCode leaves the result null, and null is what setText
                // receives. An empty shortCode makes substring(1) throw
                // StringIndexOutOfBoundsException.
                if (item != null) {
                    // read item.shortCode
                    itemShortCode = item.getShortCode();
                }


                if (itemShortCode != null) {
                    // read item.shortCode.substring(1)
                    itemShortCodeSubstring1 = itemShortCode.substring(1);
                }
        }
        // The view is written only when a flag was set. A pass that finds no flags leaves the text
        // alone.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, itemShortCodeSubstring1);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
