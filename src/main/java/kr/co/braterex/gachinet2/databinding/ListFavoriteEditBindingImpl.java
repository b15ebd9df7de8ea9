/*
 * Binds one row of the favorite-edit list. A FavoriteEditData item sets a checkbox's checked state
 * and a text view's name, and the item is stored as the tag of the inner row layout. Clicks on
 * that layout go to the activity's itemCheckButtonAction. Setters record which variable changed in
 * a bit mask and request a rebind, and executeBindings later takes and clears that mask under the
 * object's lock and updates only the views tied to the set bits. Clicks arrive through a generated
 * OnClickListener built with source id 1, which calls back into _internalCallbackOnClick.
 */
package kr.co.braterex.gachinet2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.braterex.gachinet2.R;

public class ListFavoriteEditBindingImpl extends ListFavoriteEditBinding implements kr.co.braterex.gachinet2.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The drag handle has no binding expression, so it is found by id and placed at index 4 of
        // the bindings array, which the private constructor casts to ImageView for the superclass.
        sViewsWithIds.put(R.id.drag_handler, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.CheckBox mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback48;

    public ListFavoriteEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 5 covers indexes 0 to 3 for the tagged views plus index 4 for the drag
        // handle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListFavoriteEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each view's tag removes the marker used to locate it, which leaves the tag
        // free; mboundView1's tag is later set to the bound item.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.CheckBox) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback48 = new kr.co.braterex.gachinet2.generated.callback.OnClickListener(this, 1);
        // The callback is created before this call because the first binding pass, driven by flag
        // 0x4, attaches it to mboundView1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the mask rather than OR-ing into it, so the all-ones initial value
                // is replaced by 0x4 alone during construction.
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
        // Ids 7 and 1 select the item and activity variables. Any other id returns false, which
        // tells the caller this layout has no such variable.
        if (7 == variableId) {
            setItem((kr.co.braterex.gachinet2.presentations.favorite.FavoriteEditActivity.FavoriteEditData) variable);
        }
        else if (1 == variableId) {
            setActivity((kr.co.braterex.gachinet2.presentations.favorite.FavoriteEditActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable kr.co.braterex.gachinet2.presentations.favorite.FavoriteEditActivity.FavoriteEditData Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setActivity(@Nullable kr.co.braterex.gachinet2.presentations.favorite.FavoriteEditActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Bit 0x2 is not tested in executeBindings, so changing the activity updates no view; the
        // click callback reads mActivity only when a click happens.
        notifyPropertyChanged(1);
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
            // The mask is copied and cleared under the lock, so a setter that runs during binding
            // sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        boolean itemIsChecked = false;
        kr.co.braterex.gachinet2.presentations.favorite.FavoriteEditActivity.FavoriteEditData Item = mItem;
        kr.co.braterex.gachinet2.presentations.favorite.FavoriteEditActivity Activity = mActivity;

        // 0x5 matches the item bit (0x1) or the full-invalidate bit (0x4). After construction the
        // mask is 0x4, so the views are bound from whatever mItem holds then.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item the name stays null and checked stays false, so the checkbox is
                // cleared and the text is set to null.
                if (Item != null) {
                    // read Item.name
                    itemName = Item.getName();
                    // read Item.checked
                    itemIsChecked = Item.getChecked();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setTag(Item);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, itemIsChecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is attached only on a full invalidation because mCallback48 is final
            // and never changes.
            this.mboundView1.setOnClickListener(mCallback48);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Activity
        kr.co.braterex.gachinet2.presentations.favorite.FavoriteEditActivity Activity = mActivity;
        // Activity != null
        boolean ActivityJavaLangObjectNull = false;



        ActivityJavaLangObjectNull = (Activity) != (null);
        // A click with no activity set does nothing.
        if (ActivityJavaLangObjectNull) {




            // The clicked view is mboundView1, whose tag holds the current item.
            Activity.itemCheckButtonAction(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Item
        flag 1 (0x2L): Activity
        flag 2 (0x4L): null
    flag mapping end*/
}
