/*
 * Implements the favorite-edit binding: it pulls six views out of the inflated layout, attaches
 * click listeners to three of them and forwards those clicks to the activity. The constructor maps
 * the views, builds three OnClickListener objects that each carry a source id, and calls
 * invalidateAll. The rebind that follows runs executeBindings, which attaches the listeners. A
 * click then comes back through _internalCallbackOnClick with that id, which calls finish,
 * allSelectButtonAction or deleteButtonAction on whatever activity is stored at that moment.
 * mDirtyFlags, guarded by synchronizing on this, records which work is pending.
 */
package kr.co.braterex.gachinet2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.braterex.gachinet2.R;

public class ActivityFavoriteEditBindingImpl extends ActivityFavoriteEditBinding implements kr.co.braterex.gachinet2.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The spinner and list have ids but no binding expressions, so they are found by id into
        // slots 4 and 5. Slots 0 to 3 hold the root and the three clickable views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spinner, 4);
        sViewsWithIds.put(R.id.list_view, 5);
    }
    /**
     * Bit 0x1 means the activity changed and 0x2 means a full rebind. Starting at -1 sets every
     * bit, so hasPendingBindings reports true even before the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    public ActivityFavoriteEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityFavoriteEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.mobeta.android.dslv.DragSortListView) bindings[5]
            , (android.widget.Spinner) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout used to locate this view, leaving the tag null for application
        // code.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new kr.co.braterex.gachinet2.generated.callback.OnClickListener(this, 3);
        mCallback12 = new kr.co.braterex.gachinet2.generated.callback.OnClickListener(this, 1);
        mCallback13 = new kr.co.braterex.gachinet2.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 already covers all the work executeBindings
                // does and a pending 0x1 bit has no separate effect there.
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
        // Id 1 is the activity variable. Any other id returns false, so the caller knows this
        // binding has no such variable.
        if (1 == variableId) {
            setActivity((kr.co.braterex.gachinet2.presentations.favorite.FavoriteEditActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable kr.co.braterex.gachinet2.presentations.favorite.FavoriteEditActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // executeBindings never tests 0x1, so this rebind attaches nothing new. The listeners
            // already read mActivity at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change made during this pass sets
            // fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kr.co.braterex.gachinet2.presentations.favorite.FavoriteEditActivity activity = mActivity;

        if ((dirtyFlags & 0x2L) != 0) {
            // event Activity.finish()
            this.mboundView1.setOnClickListener(mCallback12);
            // event Activity.allSelectButtonAction()
            this.mboundView2.setOnClickListener(mCallback13);
            // event Activity.deleteButtonAction()
            this.mboundView3.setOnClickListener(mCallback14);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Each case checks mActivity again, so a click before setActivity, or after
            // setActivity(null), does nothing.
            case 3: {
                // Activity.deleteButtonAction()
                boolean hasActivity = (mActivity) != (null);
                if (hasActivity) {
                    mActivity.deleteButtonAction();
                }
                break;
            }
            case 1: {
                // Activity.finish()
                boolean hasActivity = (mActivity) != (null);
                if (hasActivity) {
                    mActivity.finish();
                }
                break;
            }
            case 2: {
                // Activity.allSelectButtonAction()
                boolean hasActivity = (mActivity) != (null);
                if (hasActivity) {
                    mActivity.allSelectButtonAction();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }
}
