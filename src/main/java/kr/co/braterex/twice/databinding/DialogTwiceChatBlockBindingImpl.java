/*
 * Binds dialog_twice_chat_block so that the TextView in slot 1 shows one of two fixed labels,
 * chosen by isUnblock. setIsUnblock, also reached through setVariable with BR.isUnblock, stores
 * the value, sets dirty bit 0x1, notifies observers and requests a rebind, while invalidateAll
 * sets bit 0x2. executeBindings takes the flags under the lock, resets them, and then rewrites the
 * label when either bit is set.
 */
package kr.co.braterex.twice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.braterex.twice.BR;
import kr.co.braterex.twice.R;

public class DialogTwiceChatBlockBindingImpl extends DialogTwiceChatBlockBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the two buttons have ids; the label TextView in slot 1 is matched without one.
        sViewsWithIds.put(R.id.cancelButton, 2);
        sViewsWithIds.put(R.id.applyButton, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public DialogTwiceChatBlockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogTwiceChatBlockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // applyButton is the first base parameter but comes from slot 3; cancelButton comes from
        // slot 2.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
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
        if (BR.isUnblock == variableId) {
            // A value that is not a Boolean fails this cast; other variable ids return false and
            // change nothing.
            setIsUnblock((java.lang.Boolean) variable);
            return true;
        }
        return false;
    }

    public void setIsUnblock(@Nullable java.lang.Boolean IsUnblock) {
        this.mIsUnblock = IsUnblock;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isUnblock);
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
            mDirtyFlags = 0;
        }
        // 0x3 means isUnblock changed or everything was invalidated; the flags are 0x2 after
        // construction, so the first rebind sets the label even if isUnblock was never set.
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns null into false, so a null isUnblock shows the second label, the
            // same as false.
            this.mboundView1.setText(androidx.databinding.ViewDataBinding.safeUnbox(mIsUnblock) ? "\ucc28\ub2e8 \ud574\uc81c" : "\ucc28\ub2e8");
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
