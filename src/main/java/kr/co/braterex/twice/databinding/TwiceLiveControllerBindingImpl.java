/*
 * Connects the twice_live_controller views to TwiceLiveControllerBinding and keeps liveRotation's
 * visibility tied to isFullSensor. Construction maps the view tree once into a 17-slot array,
 * casts each slot into the base constructor, then calls invalidateAll so a first pass runs. After
 * that, setIsFullSensor, or setVariable with BR.isFullSensor, stores the value, sets a dirty bit
 * and requests a rebind. executeBindings takes and clears the bits, then rewrites liveRotation
 * only when a relevant bit was set. mDirtyFlags is the state these methods share, and each method
 * reads or writes it inside synchronized(this).
 */
package kr.co.braterex.twice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.braterex.twice.BR;
import kr.co.braterex.twice.R;

public class TwiceLiveControllerBindingImpl extends TwiceLiveControllerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 16 belong to views that have ids. Slot 0 is the root, liveLayout, and slot 1
        // is liveRotation, which has no entry here; the constructor later clears the tags that
        // mapBindings placed these two by.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.live_title_guideline, 2);
        sViewsWithIds.put(R.id.live_reduce, 3);
        sViewsWithIds.put(R.id.live_title, 4);
        sViewsWithIds.put(R.id.live_chat, 5);
        sViewsWithIds.put(R.id.live_pip, 6);
        sViewsWithIds.put(R.id.live_radio, 7);
        sViewsWithIds.put(R.id.live_lock, 8);
        sViewsWithIds.put(R.id.exo_play, 9);
        sViewsWithIds.put(R.id.exo_pause, 10);
        sViewsWithIds.put(R.id.live_rotation_top_guideline, 11);
        sViewsWithIds.put(R.id.live_current, 12);
        sViewsWithIds.put(R.id.liveCurrentText, 13);
        sViewsWithIds.put(R.id.live_position, 14);
        sViewsWithIds.put(R.id.live_btn_last_chat, 15);
        sViewsWithIds.put(R.id.live_rotation_bottom_guideline, 16);
    }

    public TwiceLiveControllerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is one more than the largest slot, 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view type the layout declares at that slot; a mismatch throws
     * ClassCastException during construction.
     */
    private TwiceLiveControllerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            );
        // Clears the tags on the two slots that have no id entry, now that mapping is done, then
        // records this binding on root.
        this.liveLayout.setTag(null);
        this.liveRotation.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit 0x2, so the first pass applies liveRotation's visibility even
        // if setIsFullSensor is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, for example after setIsFullSensor and before the scheduled pass
     * has run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any other id, which tells the caller this layout does not use that
     * variable. A non-Boolean value for BR.isFullSensor throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isFullSensor == variableId) {
            setIsFullSensor((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value, marks bit 0x1 under the lock, notifies listeners of BR.isFullSensor, then
     * schedules the pass that applies the value.
     */
    public void setIsFullSensor(@Nullable java.lang.Boolean IsFullSensor) {
        this.mIsFullSensor = IsFullSensor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isFullSensor);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the bits in a single locked step, so a setIsFullSensor call that arrives
     * during this pass sets a fresh bit and gets a pass of its own.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isFullSensor = mIsFullSensor;
        int androidxDatabindingViewDataBindingSafeUnboxIsFullSensorViewGONEViewVISIBLE = 0;

        // Mask 0x3 covers both the value-changed bit and the full-rebind bit, so either one
        // reapplies visibility. For example, setIsFullSensor(true) leaves the flags at 0x1; 0x1 &
        // 0x3 is nonzero, safeUnbox gives true, and liveRotation becomes GONE. With null or false,
        // safeUnbox gives false and liveRotation becomes VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {


            // read ViewDataBinding.safeUnbox(isFullSensor)
            boolean isFullSensor_1 = ViewDataBinding.safeUnbox(isFullSensor);
            if((dirtyFlags & 0x3L) != 0) {
                if(isFullSensor_1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(isFullSensor) ? View.GONE : View.VISIBLE
            androidxDatabindingViewDataBindingSafeUnboxIsFullSensorViewGONEViewVISIBLE = ((androidx.databinding.ViewDataBinding.safeUnbox(isFullSensor)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // When neither bit was set, liveRotation keeps whatever visibility it had, including any
        // that other code gave it.
        if ((dirtyFlags & 0x3L) != 0) {
            this.liveRotation.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsFullSensorViewGONEViewVISIBLE);
        }
    }
    // dirty flag: 0x1L isFullSensor changed, 0x2L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
