/*
 * Implements the chart login binding, which keeps references to the root LinearLayout and the
 * clickable FrameLayout. The constructor captures the two views, makes a single click listener
 * with source id 1, and marks everything dirty, so the first executeBindings hooks that listener
 * to the frame. Afterwards, setFragment only records the new fragment and flags bit 0x1. A tap
 * calls loginButtonAction on the fragment held at that moment, and calls nothing when none is
 * held. All access to mDirtyFlags happens under synchronized(this).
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
 * The login frame calls the fragment's loginButtonAction.
 */
public class ViewChartNeedLoginBindingImpl extends ViewChartNeedLoginBinding implements kr.co.braterex.gachinet2.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null in both cases: this layout includes no other layouts and has no views fetched by id
        // alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    // dirty flags: one bit per variable and observed field, the top one for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewChartNeedLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has two slots, 0 for the root LinearLayout and 1 for the frame, which
        // matches the two casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewChartNeedLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 means no observable fields are tracked, and that is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers this binding on the root view, so the binding can be found again from that
        // view.
        setRootTag(root);
        mCallback1 = new kr.co.braterex.gachinet2.generated.callback.OnClickListener(this, 1);
        // Without this call, the 0x2 bit would never drive a pass, and the frame would have no
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This resets the flags to just 0x2, the bit that executeBindings checks before it
                // attaches the listener.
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
        boolean variableSet = true;
        // Id 3 is the one setFragment reports through notifyPropertyChanged. Any other id leaves
        // the binding untouched and returns false, and a value that is not a ChartFragment throws
        // at the cast.
        if (3 == variableId) {
            setFragment((kr.co.braterex.gachinet2.presentations.chart.ChartFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable kr.co.braterex.gachinet2.presentations.chart.ChartFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // No view work depends on this bit, because the click handler reads mFragment
            // directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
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
            // The flags are taken and cleared together under the lock, so a change made by another
            // thread during the pass still triggers a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kr.co.braterex.gachinet2.presentations.chart.ChartFragment fragment = mFragment;
        // Example: after construction the flags are 0x2, so the frame gets its listener. A
        // setFragment alone leaves 0x1, and nothing is reattached.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // A single read into a local, so a concurrent switch to null cannot happen between
                // the null check and the call.
                kr.co.braterex.gachinet2.presentations.chart.ChartFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.loginButtonAction();
                }
                break;
            }
        }
    }
}
