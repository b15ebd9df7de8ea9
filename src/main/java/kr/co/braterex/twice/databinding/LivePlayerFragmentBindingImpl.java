/*
 * Connects the live_player_fragment views to the fields of LivePlayerFragmentBinding. The public
 * constructor walks the inflated tree once with mapBindings, using sViewsWithIds to place each
 * view that has an id into a fixed slot of a 21-entry array. The private constructor then casts
 * each slot into its parameter. No view takes a bound value, so the dirty flag only records that a
 * first pass is due: invalidateAll sets it, requestRebind schedules executeBindings, and
 * executeBindings clears it. Each method that touches mDirtyFlags locks on the instance.
 */
package kr.co.braterex.twice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.braterex.twice.R;

public class LivePlayerFragmentBindingImpl extends LivePlayerFragmentBinding  {

    /**
     * Null because mapBindings has no included layouts to resolve for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root and has no entry
        // here, so the slots run from 1 to 20.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.twice_live_player, 1);
        sViewsWithIds.put(R.id.twice_radio, 2);
        sViewsWithIds.put(R.id.cam_off_background, 3);
        sViewsWithIds.put(R.id.cam_off_image, 4);
        sViewsWithIds.put(R.id.cam_off_message, 5);
        sViewsWithIds.put(R.id.cam_off_group, 6);
        sViewsWithIds.put(R.id.liveBrightnessLayout, 7);
        sViewsWithIds.put(R.id.liveBrightnessBar, 8);
        sViewsWithIds.put(R.id.liveBrightnessValueLayout, 9);
        sViewsWithIds.put(R.id.liveBrightnessIcon, 10);
        sViewsWithIds.put(R.id.liveBrightnessValue, 11);
        sViewsWithIds.put(R.id.liveBrightnessGroup, 12);
        sViewsWithIds.put(R.id.liveVolumeLayout, 13);
        sViewsWithIds.put(R.id.liveVolumeBar, 14);
        sViewsWithIds.put(R.id.liveVolumeValueLayout, 15);
        sViewsWithIds.put(R.id.liveVolumeIcon, 16);
        sViewsWithIds.put(R.id.liveVolumeValue, 17);
        sViewsWithIds.put(R.id.liveVolumeGroup, 18);
        sViewsWithIds.put(R.id.twiceTouchView, 19);
        sViewsWithIds.put(R.id.twice_player_control, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LivePlayerFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is one more than the largest slot, 20; a smaller count would leave no room in the
        // array for the highest slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view type the layout declares at that slot; a mismatch throws
     * ClassCastException while the binding is being built.
     */
    private LivePlayerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.view.View) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (com.google.android.exoplayer2.ui.StyledPlayerView) bindings[1]
            , (com.google.android.exoplayer2.ui.PlayerControlView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[19]
            );
        // The root ConstraintLayout sits at slot 0. Its tag is cleared because mapBindings has
        // finished with it, and setRootTag then records this binding on root so it can be found
        // from the view later.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass; hasPendingBindings reports true until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    /**
     * Always false, because the super constructor was given a local field count of 0 and so no
     * observable field is tracked.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flag, since no view here depends on a variable; after this runs,
     * hasPendingBindings returns false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
