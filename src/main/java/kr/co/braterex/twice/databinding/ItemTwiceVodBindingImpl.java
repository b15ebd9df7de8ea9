/*
 * Concrete binding for a VOD row: the constructor collects the views once, and one bound
 * expression makes vodListTitle bold while the isPlaying flag is true. Two dirty bits drive it:
 * 0x1 for a change of the flag or inside it, and 0x2 for invalidate-all. setIsPlaying and
 * onFieldChange set 0x1, and invalidateAll sets 0x2. executeBindings clears both and reapplies the
 * typeface when either was set.
 */
package kr.co.braterex.twice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.braterex.twice.BR;
import kr.co.braterex.twice.R;

public class ItemTwiceVodBindingImpl extends ItemTwiceVodBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Mapped ids take slots 2 to 6. Slot 1 is not in the map; it holds the title, which
        // mapBindings finds through its binding tag rather than its id.
        sViewsWithIds.put(R.id.vodListThumbnail, 2);
        sViewsWithIds.put(R.id.vodMasterTimeIcon, 3);
        sViewsWithIds.put(R.id.vodMasterTimeText, 4);
        sViewsWithIds.put(R.id.vodMasterTime, 5);
        sViewsWithIds.put(R.id.itemClickButton, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemTwiceVodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, the tagged title and the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemTwiceVodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is where setIsPlaying registers the observable flag.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The title carried a binding tag for the lookup, which is cleared once the view is
        // captured.
        this.vodListTitle.setTag(null);
        setRootTag(root);
        // Sets only 0x2, so the first pass applies the typeface from whatever flag is held by
        // then.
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
        // Only the isPlaying id is accepted. A value of any other type makes the cast throw
        // ClassCastException.
        if (BR.isPlaying == variableId) {
            setIsPlaying((androidx.databinding.ObservableBoolean) variable);
            return true;
        }
        return false;
    }

    public void setIsPlaying(@Nullable androidx.databinding.ObservableBoolean IsPlaying) {
        // Moves the slot-0 listener from the previous flag to this one; null just unregisters.
        updateRegistration(0, IsPlaying);
        this.mIsPlaying = IsPlaying;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that isPlaying changed, then schedules the pass that
        // reads it.
        notifyPropertyChanged(BR.isPlaying);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The observable flag changed: rebind so the view follows it.
        if (localFieldId == 0 && fieldId == BR._all) {
            // Marks the flag bit. Returning true below makes the base class request a rebind; any
            // other slot or field id is ignored.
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
        // 0x3 covers both bits. For example, after set(true) on the flag, onFieldChange sets 0x1,
        // 0x1 & 0x3 is non-zero, and the title turns bold. A null flag or false gives NORMAL.
        if ((dirtyFlags & 0x3L) != 0) {
            this.vodListTitle.setTypeface(null, (mIsPlaying != null && mIsPlaying.get()) ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
        }
    }
    /**
     * Replaced with 0x2 by the constructor's invalidateAll call.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
