/*
 * Concrete binding for fragment_sms that wires four binding slots: the root FrameLayout, the
 * included login prompt, the recycler view and the progress bar. Setting the fragment sets a dirty
 * bit and requests a rebind. executeBindings then takes the bits under the object's lock and
 * passes the fragment down to the included login binding. Invalidation, pending-state checks,
 * lifecycle owner and execution are all forwarded to that include, so both bindings refresh
 * together.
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
 * The included login prompt gets the fragment; visibility is set by the fragment.
 */
public class FragmentSmsBindingImpl extends FragmentSmsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots in total. The include sits inside the root (slot 0) and its binding is stored
        // in slot 1 with the view_sms_need_login layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"view_sms_need_login"},
            new int[] {1},
            new int[] {R.layout.view_sms_need_login});
        // The recycler view and progress bar are found by id into slots 2 and 3, matching the
        // casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smsRecyclerView, 2);
        sViewsWithIds.put(R.id.smsProgressBar, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // dirty flags: one bit per variable and observed field, the top one for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSmsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSmsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (kr.co.braterex.gachinet2.databinding.ViewSmsNeedLoginBinding) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the include as contained in this binding, so its pending updates are run from this
        // binding's executeBindings.
        setContainedBinding(this.smsLoginLayout);
        setRootTag(root);
        // Schedules the first bind; invalidateAll replaces the all-ones initial flags with only
        // the full-rebind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending fragment bit is dropped. That is harmless:
                // 0x2 alone still makes executeBindings push the fragment, because its mask 0x3
                // covers both bits.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated as well, since its views are refreshed only through
        // executeBindingsOn at the end of executeBindings.
        this.smsLoginLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, so a caller waiting on this binding
        // also waits for the login prompt.
        if (this.smsLoginLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted; any other id returns false, telling the caller the
        // variable does not belong to this layout.
        if (3 == variableId) {
            setFragment((kr.co.braterex.gachinet2.presentations.board.SMSFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable kr.co.braterex.gachinet2.presentations.board.SMSFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include uses the same lifecycle owner as this binding.
        this.smsLoginLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. A setter that runs during the bind
            // therefore marks a fresh bit and causes another pass, and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kr.co.braterex.gachinet2.presentations.board.SMSFragment fragment = mFragment;
        // Example: after setFragment alone the flags are 0x1, 0x1 & 0x3 is nonzero, and the
        // include receives the current fragment, which may be null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.smsLoginLayout.setFragment(fragment);
        }
        // Runs the include's pending bindings on every pass, even when no bit was set here, since
        // its own flags may still be dirty.
        executeBindingsOn(this.smsLoginLayout);
    }
}
