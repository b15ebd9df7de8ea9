/*
 * Connects the twice_live_controller views to TwiceLiveControllerBinding with the same slot table,
 * casts and dirty-bit handling as TwiceLiveControllerBindingImpl, and keeps liveRotation's
 * visibility tied to isFullSensor. The public constructor maps the tree once into 17 slots, and
 * the private one casts each slot and then calls invalidateAll to start the first pass.
 * setIsFullSensor stores the value, sets bit 0x1 and requests a rebind. executeBindings takes and
 * clears mDirtyFlags under the instance lock and then sets the visibility of liveRotation. Every
 * method that touches mDirtyFlags does so inside synchronized(this).
 */
package kr.co.braterex.twice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.braterex.twice.BR;
import kr.co.braterex.twice.R;

public class TwiceLiveControllerBindingLandImpl extends TwiceLiveControllerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 16 hold views with ids. Slot 0, the root liveLayout, and slot 1,
        // liveRotation, have no entry here and are placed by their tags, which the constructor
        // then clears.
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

    public TwiceLiveControllerBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 17 must stay one above the largest slot, 16, or the last view would not fit
        // in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * A cast that does not match the layout's view type at its slot throws ClassCastException
     * while the binding is built.
     */
    private TwiceLiveControllerBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Clears the tags mapBindings read for the root and liveRotation, then records this
        // binding on root so the view can lead back to it.
        this.liveLayout.setTag(null);
        this.liveRotation.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass writes liveRotation's visibility even when isFullSensor
        // is never set, which makes it VISIBLE.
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
     * Reports true from construction until the first pass, and again after each setIsFullSensor
     * until its pass runs.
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
     * Only BR.isFullSensor is accepted; any other id returns false and changes nothing. A value
     * that is not a Boolean fails the cast with ClassCastException.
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
     * The value is stored before bit 0x1 is marked, and both happen before requestRebind, so the
     * scheduled pass reads the new value.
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
     * Taking and clearing the bits together under the lock means a change made while this pass
     * runs leaves a bit set for the next pass instead of being lost.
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

        // Both bit 0x1 (value changed) and bit 0x2 (full rebind) fall under 0x3. For example,
        // setIsFullSensor(false) gives flags 0x1, safeUnbox gives false, and liveRotation turns
        // VISIBLE; setIsFullSensor(true) turns it GONE, and null counts as false.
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
        // Without either bit, this pass leaves liveRotation's visibility as it was.
        if ((dirtyFlags & 0x3L) != 0) {
            this.liveRotation.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsFullSensorViewGONEViewVISIBLE);
        }
    }
    // dirty flag: 0x1L isFullSensor changed, 0x2L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
