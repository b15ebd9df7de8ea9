/*
 * Concrete binding for fragment_favorite that wires two frame buttons to the FavoriteFragment and
 * shows the need-login header only while LoginModule reports no login. The fragment arrives
 * through setFragment or setVariable id 3, which sets dirty bit 0x2. The login ObservableBoolean
 * sits in observable slot 0, and onFieldChange turns its changes into bit 0x1; invalidateAll sets
 * bit 0x4 for a full rebind. executeBindings masks these bits to choose which views to touch, then
 * runs the header's own bindings. Clicks reach _internalCallbackOnClick, which reads the current
 * fragment when the click happens.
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
 * Add and edit frames call the fragment; the login header is shown only while logged out.
 */
public class FragmentFavoriteBindingImpl extends FragmentFavoriteBinding implements kr.co.braterex.gachinet2.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: root 0, frames 1 and 2, the included header 3, the spinner 4 and the list 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Registers the need-login header as an include directly under the root (slot 0), with its
        // binding stored in slot 3.
        sIncludes.setIncludes(0,
            new String[] {"view_favorite_header_need_login"},
            new int[] {3},
            new int[] {R.layout.view_favorite_header_need_login});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spinner, 4);
        sViewsWithIds.put(R.id.listView, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    /**
     * Binding of the included header; it receives the fragment and shares this binding's
     * invalidation, pending checks and lifecycle owner.
     */
    @Nullable
    private final kr.co.braterex.gachinet2.databinding.ViewFavoriteHeaderNeedLoginBinding mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Each listener carries a source id, 1 or 2, that _internalCallbackOnClick switches on; both
     * are built once and reused on every rebind.
     */
    private final android.view.View.OnClickListener mCallback2;
    // dirty flags: one bit per variable and observed field, the top one for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentFavoriteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the bindings array size, matching the slot numbers above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentFavoriteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the registered login flag.
        super(bindingComponent, root, 1
            , (android.widget.ListView) bindings[5]
            , (android.widget.Spinner) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ViewFavoriteHeaderNeedLoginBinding) bindings[3];
        // Attaches the header binding as a child of this one.
        setContainedBinding(mboundView3);
        setRootTag(root);
        // Source ids 1 and 2 select the add and edit branches of _internalCallbackOnClick.
        mCallback1 = new kr.co.braterex.gachinet2.generated.callback.OnClickListener(this, 1);
        mCallback2 = new kr.co.braterex.gachinet2.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside every mask in executeBindings (0x7, 0x6, 0x5, 0x4), so a full
                // rebind runs every branch.
                mDirtyFlags = 0x4L;
        }
        // The header is invalidated as well, so its own views are refreshed on the same pass.
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts, so the answer covers the whole tree.
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the only id taken; anything else returns false.
        if (3 == variableId) {
            setFragment((kr.co.braterex.gachinet2.presentations.favorite.FavoriteFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable kr.co.braterex.gachinet2.presentations.favorite.FavoriteFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 alone reaches the login lookup (mask 0x7) and the push into the header (mask
            // 0x6), but not the visibility update (mask 0x5).
            mDirtyFlags |= 0x2L;
        }
        // Notifies on the same id that setVariable accepts.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same lifecycle owner, so anything it observes follows the same
        // lifecycle.
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local field 0 is the observed flag; a change of its value (field id 0) dirties bit 0x1
        if (localFieldId == 0 && fieldId == 0) {
            // Returning true tells the base class the change matters, so it requests a rebind.
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kr.co.braterex.gachinet2.presentations.favorite.FavoriteFragment fragment = mFragment;
        androidx.databinding.ObservableBoolean observed = null;
        boolean observedGet = false;
        if ((dirtyFlags & 0x7L) != 0) {
            // The login flag is looked up again on each qualifying pass; with no LoginModule
            // instance it is null and the header is treated as logged out.
            observed = kr.co.braterex.gachinet2.modules.LoginModule.getInstance() != null ? kr.co.braterex.gachinet2.modules.LoginModule.getInstance().getGachinetLogined() : null;
            // Registering slot 0 swaps in the observable found now: an earlier one stops being
            // watched, and null unregisters the slot.
            updateRegistration(0, observed);
            if (observed != null) {
                observedGet = observed.get();
            }
        }
        // Bits 0x2 or 0x4: a new fragment or a full rebind pushes the fragment into the header.
        if ((dirtyFlags & 0x6L) != 0) {
            mboundView3.setFragment(fragment);
        }
        // Bits 0x1 or 0x4. Example: login becomes true, onFieldChange sets 0x1, 0x1 & 0x5 != 0,
        // and the header is hidden with GONE.
        if ((dirtyFlags & 0x5L) != 0) {
            mboundView3.getRoot().setVisibility(observedGet ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        // Listeners are installed only on a full rebind, since the listener objects never change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
        // Runs the header's pending bindings now, so it updates in the same pass as this layout.
        executeBindingsOn(mboundView3);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Any source id other than 1 or 2 falls through with no action.
        switch(sourceId) {
            case 1: {
                kr.co.braterex.gachinet2.presentations.favorite.FavoriteFragment fragment = mFragment;
                // The null check makes clicks before setFragment, or after setFragment(null), do
                // nothing.
                if (fragment != null) {
                    fragment.addButtonAction();
                }
                break;
            }
            case 2: {
                kr.co.braterex.gachinet2.presentations.favorite.FavoriteFragment fragment = mFragment;
                // Same guard as the add branch: with no fragment the edit click is ignored.
                if (fragment != null) {
                    fragment.editButtonAction();
                }
                break;
            }
        }
    }
}
