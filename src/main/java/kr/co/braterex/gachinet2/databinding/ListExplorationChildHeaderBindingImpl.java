/*
 * Implements the exploration header row: it keeps a bit set of pending changes, applies them in
 * executeBindings, and turns clicks on two views into calls on the current fragment. The
 * constructor maps three views, clears their layout tags and calls invalidateAll, so the first
 * pass installs both click listeners and tags each clickable view with the item. setItem and
 * setFragment store the value, set a flag under the object's lock and request a rebind.
 * executeBindings copies and clears the flags under the same lock, then reads the stored fields.
 */
package kr.co.braterex.gachinet2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.braterex.gachinet2.generated.callback.OnClickListener;
import kr.co.braterex.gachinet2.modules.ExplorationDataManager;
import kr.co.braterex.gachinet2.presentations.exploration.sub.ExplorationStarFragment;

public class ListExplorationChildHeaderBindingImpl extends ListExplorationChildHeaderBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView2;

    /**
     * Each listener carries a source id, 2 here and 1 for mCallback19, which
     * _internalCallbackOnClick switches on. Both are built once and attached only in a full
     * rebind.
     */
    @Nullable
    private final View.OnClickListener mCallback20;
    @Nullable
    private final View.OnClickListener mCallback19;

    /**
     * Bits are 0x1 for a changed item, 0x2 for a changed fragment and 0x4 for a full rebind. The
     * starting -1 is replaced with 0x4 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ListExplorationChildHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots: 0 is the root LinearLayout, 1 the chart button and 2 the second
        // clickable frame. With no id map, every slot is found without an id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListExplorationChildHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            );
        // Clearing the layout tags frees the tag slot on these views, which executeBindings later
        // fills with the item.
        this.chartButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new OnClickListener(this, 2);
        mCallback19 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // 7 and 3 are the ids that setItem and setFragment pass to notifyPropertyChanged. Any
        // other id returns false, telling the caller that this binding has no such variable.
        if (7 == variableId) {
            setItem((ExplorationDataManager.ExplorationData) variable);
        }
        else if (3 == variableId) {
            setFragment((ExplorationStarFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ExplorationDataManager.ExplorationData Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable ExplorationStarFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // No view depends on the fragment, so this flag alone changes nothing in
            // executeBindings; clicks fetch mFragment when they happen.
            mDirtyFlags |= 0x2L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExplorationDataManager.ExplorationData item = mItem;
        ExplorationStarFragment fragment = mFragment;

        // The mask 0x5 covers a changed item or a full rebind. For example, setItem after the
        // first pass leaves the flags at 0x1: 0x1 & 0x5 is 1, so both tags get the new item, while
        // 0x1 & 0x4 is 0, so the listeners are not set again.
        if ((dirtyFlags & 0x5L) != 0) {
                    this.chartButton.setTag(item);
                    this.mboundView2.setTag(item);
                }
        // The listeners never change, so attaching them once per full rebind is enough.
        if ((dirtyFlags & 0x4L) != 0) {
                this.chartButton.setOnClickListener(mCallback19);
                this.mboundView2.setOnClickListener(mCallback20);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            // Source id 2 comes from mCallback20 on the second frame and calls
            // itemOrderButtonAction. Id 1 comes from mCallback19 on the chart button and calls
            // itemChartButtonAction.
            case 2: {
                // localize variables for thread safety
                ExplorationStarFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                // A click that arrives before setFragment, or after the fragment is set back to
                // null, does nothing.
                if (fragmentJavaLangObjectNull) {
                    fragment.itemOrderButtonAction(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                ExplorationStarFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.itemChartButtonAction(callbackArg_0);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): fragment
        flag 2 (0x4L): null
    flag mapping end*/
}
