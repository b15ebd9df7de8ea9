/*
 * Concrete binding for vod_player_fragment that finds each view with an id once and passes the
 * views up to VodPlayerFragmentBinding. The public constructor calls mapBindings, which walks the
 * inflated tree and fills an array using the id-to-index table in sViewsWithIds, with the root
 * ConstraintLayout at index 0. The private constructor then casts each slot to its field's type.
 * No variables or observables are bound, so the dirty-flag methods only record and clear a pending
 * state.
 */
package kr.co.braterex.twice.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import kr.co.braterex.twice.R;

public class VodPlayerFragmentBindingImpl extends VodPlayerFragmentBinding {

  /**
   * There are no included layouts, so mapBindings receives null for this table.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Indexes 1 to 20 are used, leaving slot 0
   * for the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.twice_vod_player, 1);
    sViewsWithIds.put(R.id.guideline1, 2);
    sViewsWithIds.put(R.id.guideline2, 3);
    sViewsWithIds.put(R.id.guideline3, 4);
    sViewsWithIds.put(R.id.twice_radio, 5);
    sViewsWithIds.put(R.id.vodBrightnessLayout, 6);
    sViewsWithIds.put(R.id.vodBrightnessBar, 7);
    sViewsWithIds.put(R.id.vodBrightnessValueLayout, 8);
    sViewsWithIds.put(R.id.vodBrightnessIcon, 9);
    sViewsWithIds.put(R.id.vodBrightnessValue, 10);
    sViewsWithIds.put(R.id.vodBrightnessGroup, 11);
    sViewsWithIds.put(R.id.vodVolumeLayout, 12);
    sViewsWithIds.put(R.id.vodVolumeBar, 13);
    sViewsWithIds.put(R.id.vodVolumeValueLayout, 14);
    sViewsWithIds.put(R.id.vodVolumeIcon, 15);
    sViewsWithIds.put(R.id.vodVolumeValue, 16);
    sViewsWithIds.put(R.id.vodVolumeGroup, 17);
    sViewsWithIds.put(R.id.twiceTouchView, 18);
    sViewsWithIds.put(R.id.twice_player_control, 19);
    sViewsWithIds.put(R.id.genplayer_player_control2, 20);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public VodPlayerFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 21 is the array size: slot 0 for the root plus the 20 slots in sViewsWithIds. For example,
    // R.id.genplayer_player_control2 lands in slot 20.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private VodPlayerFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields because nothing observable is tracked, which is why onFieldChange returns
    // false. Each cast's index must match sViewsWithIds, or the cast fails at runtime.
    super(bindingComponent, root, 0
        , (PlayerControlView) bindings[20]
        , (Guideline) bindings[2]
        , (Guideline) bindings[3]
        , (Guideline) bindings[4]
        , (PlayerControlView) bindings[19]
        , (AppCompatImageView) bindings[5]
        , (View) bindings[18]
        , (StyledPlayerView) bindings[1]
        , (View) bindings[7]
        , (Group) bindings[11]
        , (AppCompatImageView) bindings[9]
        , (LinearLayout) bindings[6]
        , (AppCompatTextView) bindings[10]
        , (LinearLayout) bindings[8]
        , (View) bindings[13]
        , (Group) bindings[17]
        , (AppCompatImageView) bindings[15]
        , (LinearLayout) bindings[12]
        , (AppCompatTextView) bindings[16]
        , (LinearLayout) bindings[14]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's tag, then setRootTag tags the root with this binding so a later bind on
    // the same view can find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, which here only clears the flag in
    // executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // mDirtyFlags is only read or written while holding this object's lock: here, in
    // hasPendingBindings and in executeBindings.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value counts as pending, including the all-ones initial value.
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

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // nothing is bound in this layout, only the pending state is cleared
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

    /**
     * Starts as all ones, so the binding counts as pending until the constructor's invalidateAll
     * sets it to 1. Bit 0 is the only bit this class sets after construction.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
