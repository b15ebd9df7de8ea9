/*
 * Binds fragment_exploration to an ExplorationFragment and to a login flag read from LoginModule.
 * The fragment is forwarded into the included header binding, and the header's root is hidden
 * while the flag is true and shown otherwise. Three dirty bits drive executeBindings: 0x1 for a
 * change of the observed flag, 0x2 for a new fragment and 0x4 for a full rebind, and each step
 * runs only for the bits it depends on. The header is a contained binding, so invalidation,
 * pending-work checks, lifecycle owner and execution are passed down to it.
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
 * The included login header gets the fragment and is shown only while logged out.
 */
public class FragmentExplorationBindingImpl extends FragmentExplorationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes the header layout, whose binding lands in slot 1. With the
        // id-mapped tabLayout at 2 and frame at 3, that gives the 4 slots requested from
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"view_exploration_header_need_login"},
            new int[] {1},
            new int[] {R.layout.view_exploration_header_need_login});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.frame, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final kr.co.braterex.gachinet2.databinding.ViewExplorationHeaderNeedLoginBinding mboundView1;
    // dirty flags: one bit per variable and observed field, the top one for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentExplorationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentExplorationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable, the login flag, tracked as local field
        // 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ViewExplorationHeaderNeedLoginBinding) bindings[1];
        // Makes the header a child of this binding, so a rebind the header requests is scheduled
        // through this one.
        setContainedBinding(mboundView1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 passes every mask in executeBindings, so the flag is re-read, the
                // fragment forwarded and the visibility set.
                mDirtyFlags = 0x4L;
        }
        // The header is invalidated as well, since its own bindings are not covered by this
        // binding's flags.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the header still counts, because executeBindings runs it through
        // executeBindingsOn.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setFragment((kr.co.braterex.gachinet2.presentations.exploration.ExplorationFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable kr.co.braterex.gachinet2.presentations.exploration.ExplorationFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 passes the 0x7 and 0x6 masks but not 0x5. A new fragment therefore re-reads
            // the flag and reaches the header without touching visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the header so its lifecycle-aware bindings follow this one.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local field 0 is the observed flag; a change of its value (field id 0) dirties bit 0x1
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true tells the caller the change matters, which leads to a rebind request.
            return true;
        }
        // Any other local field or field id is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kr.co.braterex.gachinet2.presentations.exploration.ExplorationFragment fragment = mFragment;
        androidx.databinding.ObservableBoolean observed = null;
        boolean observedGet = false;
        // Any of the three bits triggers a fresh lookup. A null LoginModule instance or flag
        // leaves observedGet false, which shows the header.
        if ((dirtyFlags & 0x7L) != 0) {
            observed = kr.co.braterex.gachinet2.modules.LoginModule.getInstance() != null ? kr.co.braterex.gachinet2.modules.LoginModule.getInstance().getGachinetLogined() : null;
            // Points local field 0 at the flag just read, replacing any earlier registration, so
            // later changes come back through onFieldChange. A null flag leaves nothing
            // registered.
            updateRegistration(0, observed);
            if (observed != null) {
                observedGet = observed.get();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Runs for a new fragment or a full rebind, and passes null through as it is.
            mboundView1.setFragment(fragment);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: the flag turns true and onFieldChange sets 0x1. On the next pass the 0x7
            // and 0x5 tests pass but 0x6 does not, so the header is set to GONE without its
            // fragment being set again.
            mboundView1.getRoot().setVisibility(observedGet ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        // Runs the header's pending bindings after this binding has updated the header's fragment
        // and visibility.
        executeBindingsOn(mboundView1);
    }
}
