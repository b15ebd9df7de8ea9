/*
 * Landscape binding for the live chat fragment. It finds nine views once, hands them to the
 * LiveChatFragmentBinding constructor, and from then on tracks only a one-bit rebind flag. The
 * public constructor runs mapBindings into a ten-slot array, and the private one casts each slot
 * into the superclass parameters. invalidateAll then queues the first pass. executeBindings only
 * clears the flag, since no variable or observable field here feeds any view.
 */
package kr.co.braterex.twice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.braterex.twice.R;

public class LiveChatFragmentBindingLandImpl extends LiveChatFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the array slot the private constructor reads, so a new view needs an entry
        // here, a larger size in the mapBindings call and a matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chatRecyclerView, 1);
        sViewsWithIds.put(R.id.recentChatTextView, 2);
        sViewsWithIds.put(R.id.scrollDownButton, 3);
        sViewsWithIds.put(R.id.macroLayout, 4);
        sViewsWithIds.put(R.id.macroRecyclerView, 5);
        sViewsWithIds.put(R.id.macroCloseButton, 6);
        sViewsWithIds.put(R.id.macroButton, 7);
        sViewsWithIds.put(R.id.editText, 8);
        sViewsWithIds.put(R.id.sendButton, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LiveChatFragmentBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots hold the root at index 0 and the nine ids above at indices 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LiveChatFragmentBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observable fields are watched. The five nulls fill superclass
        // positions that have no id in sViewsWithIds, so this binding supplies no view for them.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.EditText) bindings[8]
            , null
            , null
            , null
            , null
            , null
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.Button) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageButton) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the all-ones initializer of mDirtyFlags and lowers it to 0x1, which
        // still counts as pending, then asks the library to schedule executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return false;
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
            // invalidateAll takes the same lock, so a concurrent invalidation lands either before
            // this clear or after it, and in the second case the flag stays set for another pass.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
