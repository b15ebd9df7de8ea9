/*
 * Concrete binding for one VOD child row that shows the file title of a VodItem. setItem stores
 * the item, sets its dirty bit and requests a rebind. executeBindings then copies the title into
 * the text view, using null when there is no item, whenever the item bit or the full-rebind bit is
 * set.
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
 * Shows the VOD file title.
 */
public class ListVodChildBindingImpl extends ListVodChildBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes or id lookups; the root and the title text fill the two slots given to
        // mapBindings.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flags: one bit per variable and observed field, the top one for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ListVodChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListVodChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.listVodChildTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Keeps only the full-rebind bit 0x2, so the first bind writes the title even when
                // no item has been set.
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
        // Only id 7, the VodItem, is accepted; any other id returns false.
        if (7 == variableId) {
            setItem((kr.co.braterex.gachinet2.trApi.broadcast.model.BroadcastListJson.Broadcast.VodItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable kr.co.braterex.gachinet2.trApi.broadcast.model.BroadcastListJson.Broadcast.VodItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item change until executeBindings consumes it.
            mDirtyFlags |= 0x1L;
        }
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears under the lock, so an item set during this pass gets its own
            // rebind.
            mDirtyFlags = 0;
        }
        kr.co.braterex.gachinet2.trApi.broadcast.model.BroadcastListJson.Broadcast.VodItem item = mItem;
        // Mask 0x3 is the item bit 0x1 plus full rebind 0x2. Example: after invalidateAll with no
        // item the flags are 0x2, 0x2 & 0x3 is nonzero, and the title is set to null, so it shows
        // no text.
        if ((dirtyFlags & 0x3L) != 0) androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listVodChildTitle, item != null ? item.getFiletitle() : null);
    }
}
