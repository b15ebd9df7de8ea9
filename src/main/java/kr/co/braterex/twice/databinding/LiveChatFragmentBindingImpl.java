/*
 * Concrete binding for the chat screen: a single mapBindings pass fills fifteen slots, the
 * LinearLayout root plus fourteen mapped views. The constructor hands these up in the base class's
 * parameter order. With no variables and no bound expressions, the only state is a dirty bit
 * checked under the instance lock. invalidateAll sets it and schedules a pass, executeBindings
 * clears it, and hasPendingBindings checks it.
 */
package kr.co.braterex.twice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.braterex.twice.R;

public class LiveChatFragmentBindingImpl extends LiveChatFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 for the chat list to 14 for the emoji list; slot 0 is the root.
        sViewsWithIds.put(R.id.chatRecyclerView, 1);
        sViewsWithIds.put(R.id.recentChatTextView, 2);
        sViewsWithIds.put(R.id.scrollDownButton, 3);
        sViewsWithIds.put(R.id.macroLayout, 4);
        sViewsWithIds.put(R.id.macroRecyclerView, 5);
        sViewsWithIds.put(R.id.macroCloseButton, 6);
        sViewsWithIds.put(R.id.emojiDisplayLayout, 7);
        sViewsWithIds.put(R.id.emojiImageView, 8);
        sViewsWithIds.put(R.id.emojiClose, 9);
        sViewsWithIds.put(R.id.macroButton, 10);
        sViewsWithIds.put(R.id.emojiButton, 11);
        sViewsWithIds.put(R.id.editText, 12);
        sViewsWithIds.put(R.id.sendButton, 13);
        sViewsWithIds.put(R.id.emojiLayout, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LiveChatFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the root plus one per id in the map. Adding an id means raising this
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LiveChatFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are cast by slot, not in slot order; for example, editText comes from slot 12
        // and emojiButton from slot 11. A slot left empty because its id is absent yields null.
        // The cast passes null through, and the base class stores it in the @Nullable emoji
        // fields.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.EditText) bindings[12]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[9]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.Button) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageButton) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag, then setRootTag binds this instance to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules one pass that only clears the dirty bit.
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
        // Always false, since no variables are declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed together under the lock, and no views are updated.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * invalidateAll in the constructor replaces this with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
