/*
 * Concrete binding for twice_vod_controller: it locates the layout's views, stores them through
 * the parent constructor, and keeps one rule current, hiding vodRotation while isFullSensor is
 * true. All pending work is kept as bits in mDirtyFlags, guarded by this object's monitor.
 * setIsFullSensor sets bit 0x1 and invalidateAll sets bit 0x2, and both then ask for a rebind.
 * When the library runs executeBindings, it takes and clears the bits in one locked step and
 * recomputes the visibility if either bit was set.
 */
package kr.co.braterex.twice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.braterex.twice.BR;
import kr.co.braterex.twice.R;

public class TwiceVodControllerBindingImpl extends TwiceVodControllerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slots 0 and 1 have no
     * entry here, and the constructor resets the tags of exactly those two views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has nothing nested to expand.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline6, 2);
        sViewsWithIds.put(R.id.guideline5, 3);
        sViewsWithIds.put(R.id.vod_title_guideline, 4);
        sViewsWithIds.put(R.id.vodTitleTextView, 5);
        sViewsWithIds.put(R.id.vodReduce, 6);
        sViewsWithIds.put(R.id.vodChat, 7);
        sViewsWithIds.put(R.id.vodPip, 8);
        sViewsWithIds.put(R.id.vodRadio, 9);
        sViewsWithIds.put(R.id.vodLock, 10);
        sViewsWithIds.put(R.id.vodSetting, 11);
        sViewsWithIds.put(R.id.genplayer_exo_prev_guide, 12);
        sViewsWithIds.put(R.id.vodPrev, 13);
        sViewsWithIds.put(R.id.exo_play, 14);
        sViewsWithIds.put(R.id.exo_pause, 15);
        sViewsWithIds.put(R.id.genplayer_exo_next_guide, 16);
        sViewsWithIds.put(R.id.vodNext, 17);
        sViewsWithIds.put(R.id.exo_position, 18);
        sViewsWithIds.put(R.id.exo_progress, 19);
        sViewsWithIds.put(R.id.exo_duration, 20);
    }

    public TwiceVodControllerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array size: the highest slot used is 20 (exo_duration), plus one for slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type of the matching parent constructor parameter. The casts must
     * follow the parameter order, not the slot order; for example, slot 20 comes first as
     * exoDuration, and slot 0 becomes vodControllerLayout.
     */
    private TwiceVodControllerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (com.google.android.exoplayer2.ui.DefaultTimeBar) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Resets the tags on the two views that have no entry in sViewsWithIds.
        this.vodControllerLayout.setTag(null);
        this.vodRotation.setTag(null);
        // Marks the root view so the library can later find this binding from that view.
        setRootTag(root);
        // Schedules the first bind, so vodRotation gets its visibility even if setIsFullSensor is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means "refresh everything". Assigning it, rather than OR-ing it in, also
                // replaces the all-ones value from the field initializer.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isFullSensor == variableId) {
            setIsFullSensor((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsFullSensor(@Nullable Boolean IsFullSensor) {
        // The value is stored before the bit is set, so the rebind that the bit triggers already
        // sees the new value.
        this.mIsFullSensor = IsFullSensor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners about the change, then requests a rebind through the
        // superclass.
        notifyPropertyChanged(BR.isFullSensor);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given 0 observable fields, so no field change can ever require a rebind
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the bits under the lock means a set that arrives after this
            // point marks fresh bits for the next run.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so a single value drives the whole decision.
        java.lang.Boolean isFullSensor = mIsFullSensor;
        int isFullSensorViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // safeUnbox turns null into false, so an unset or cleared value leaves vodRotation
                // visible.
                boolean isFullSensorBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isFullSensor);
                if ((dirtyFlags & 0x3L) != 0) {
                    if (isFullSensorBoolean) {
                        dirtyFlags |= 0x8L;
                    }
                    else {
                        dirtyFlags |= 0x4L;
                    }
                }


                // the rotation button is hidden while the full sensor mode is on
                isFullSensorViewGONEViewVISIBLE = isFullSensorBoolean ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Example: after setIsFullSensor(true) the bits are 0x1, 0x1 & 0x3 is nonzero, and
        // vodRotation becomes GONE. After invalidateAll alone the bits are 0x2, and the stored
        // value is simply applied again.
        if ((dirtyFlags & 0x3L) != 0) {

            this.vodRotation.setVisibility(isFullSensorViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
