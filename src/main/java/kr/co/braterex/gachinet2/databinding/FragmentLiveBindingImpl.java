/*
 * Concrete binding for fragment_live that takes the root FrameLayout and the ListView from the
 * mapped array, tags the root and schedules a first pass. setVariable routes variable id 3 to
 * setFragment. setFragment stores the fragment, sets dirty bit 0x1, notifies listeners and
 * requests a rebind. No observable is registered, so executeBindings only takes and clears the
 * flags.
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
 * Views of fragment_live are looked up by id; there are no expressions.
 */
public class FragmentLiveBindingImpl extends FragmentLiveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is what the private constructor casts to ListView; slot 0 is the root.
        sViewsWithIds.put(R.id.liveListView, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // dirty flags: one bit per variable and observed field, the top one for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentLiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 2: the root plus liveListView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentLiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing observable is registered.
        super(bindingComponent, root, 0
            , (android.widget.ListView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind bit, because 0x1 already marks a changed fragment.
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
        // Any other id returns false; an object of the wrong type for id 3 fails the cast with
        // ClassCastException.
        if (3 == variableId) {
            setFragment((kr.co.braterex.gachinet2.presentations.broadcast.live.LiveTabFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable kr.co.braterex.gachinet2.presentations.broadcast.live.LiveTabFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // OR-ing keeps a pending full-rebind bit set by invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Notifies on the same id that setVariable accepts.
        notifyPropertyChanged(3);
        // Schedules executeBindings instead of running it, so repeated setters before the next
        // pass share one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and zeroed in one locked step, so bits set during the pass count
            // toward the next one.
            mDirtyFlags = 0;
        }
        kr.co.braterex.gachinet2.presentations.broadcast.live.LiveTabFragment fragment = mFragment;
    }
}
