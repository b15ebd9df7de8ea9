/*
 * Concrete binding for the permission dialog, which has no variables: its only job is to find the
 * 28 id-bearing views plus the root ConstraintLayout and hand the views to the superclass fields.
 * sViewsWithIds maps each view id to a slot in the array that mapBindings returns, and the
 * constructor reads those slots in the superclass's parameter order. The dirty-flag methods still
 * run the usual cycle, but executeBindings has nothing to write and only clears the flag.
 */
package kr.co.braterex.gachinet2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.braterex.gachinet2.R;

public class DialogPermissionBindingImpl extends DialogPermissionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry pairs a layout id with its slot. Slot 0 is left for the root, so the ids use
        // slots 1 to 28.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleIcon, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.titleDescription, 3);
        sViewsWithIds.put(R.id.divider1, 4);
        sViewsWithIds.put(R.id.spaceIcon, 5);
        sViewsWithIds.put(R.id.spaceTitle, 6);
        sViewsWithIds.put(R.id.spaceOption, 7);
        sViewsWithIds.put(R.id.spaceDescription, 8);
        sViewsWithIds.put(R.id.phoneIcon, 9);
        sViewsWithIds.put(R.id.phoneTitle, 10);
        sViewsWithIds.put(R.id.phoneOption, 11);
        sViewsWithIds.put(R.id.phoneDescription, 12);
        sViewsWithIds.put(R.id.micIcon, 13);
        sViewsWithIds.put(R.id.micTitle, 14);
        sViewsWithIds.put(R.id.micOption, 15);
        sViewsWithIds.put(R.id.micDescription, 16);
        sViewsWithIds.put(R.id.contactIcon, 17);
        sViewsWithIds.put(R.id.contactTitle, 18);
        sViewsWithIds.put(R.id.contactOption, 19);
        sViewsWithIds.put(R.id.contactDescription, 20);
        sViewsWithIds.put(R.id.pushIcon, 21);
        sViewsWithIds.put(R.id.pushTitle, 22);
        sViewsWithIds.put(R.id.pushOption, 23);
        sViewsWithIds.put(R.id.pushDescription, 24);
        sViewsWithIds.put(R.id.divider2, 25);
        sViewsWithIds.put(R.id.descriptionTitle, 26);
        sViewsWithIds.put(R.id.descriptionText, 27);
        sViewsWithIds.put(R.id.grantButton, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogPermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the array size: slot 0 for the root plus the 28 slots listed in sViewsWithIds. A
        // slot number above 28 added to the map would need this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private DialogPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical parameter list, so the slot numbers jump
        // around. The first is contactDescription from slot 20, the next contactIcon from slot 17,
        // matching their sViewsWithIds entries.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[25]
            , (androidx.appcompat.widget.AppCompatButton) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // The root gets its own field here because it is not among the superclass fields.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests an initial binding pass, which for this layout only clears the dirty flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag bit exists, so a full invalidation is just 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This returns true from construction until the first executeBindings, because
            // mDirtyFlags starts as all ones and invalidateAll sets 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Returns true for every id and keeps nothing, so setting any variable on this binding
            // has no visible effect.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the lock is all a pass does; afterwards hasPendingBindings
            // reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
