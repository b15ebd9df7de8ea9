/*
 * Binds one favourite-stock row, a PriceData item, to its views: name, volume, current price, gap
 * and gap rate, with an up, down or same mark and colour. It also wires the order text to the
 * FavoriteFragment variable. setItem and setFragment set dirty bits and request a rebind.
 * executeBindings rewrites the row when the item changes and attaches the click listener once, on
 * a full rebind. A click goes through mCallback1 back into _internalCallbackOnClick, which reads
 * the fragment only at that moment and hands it the clicked view.
 */
package kr.co.braterex.gachinet2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kr.co.braterex.gachinet2.R;
import kr.co.braterex.gachinet2.modules.PriceDataManager;
import kr.co.braterex.gachinet2.presentations.favorite.FavoriteFragment;

/**
 * One favourite row: name, volume, price, gap and rate coloured by the item's flag; the order text
 * carries the item as its tag and calls the fragment's itemOrderButtonAction.
 */
public class ListFavoriteBindingImpl extends ListFavoriteBinding implements kr.co.braterex.gachinet2.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The guidelines are id-mapped into slots 8 to 11. The root, texts, image and order text
        // in slots 0 to 7 are located by mapBindings without ids.
        sViewsWithIds.put(R.id.guideline1, 8);
        sViewsWithIds.put(R.id.guideline15, 9);
        sViewsWithIds.put(R.id.guideline2, 10);
        sViewsWithIds.put(R.id.guideline3, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    // dirty flags: 0x1 item, 0x2 fragment, 0x4 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ListFavoriteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, 0 to 11: the root, seven bound views and four guidelines.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ListFavoriteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.currentPriceText.setTag(null);
        this.gapMark.setTag(null);
        this.gapRateText.setTag(null);
        this.gapText.setTag(null);
        this.titleText.setTag(null);
        this.volumeText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Created once in the constructor with source id 1. It routes clicks back into this
        // binding and is attached on the first full rebind.
        mCallback1 = new kr.co.braterex.gachinet2.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit 0x4 is kept, so the next pass writes every row value
                // and attaches the click listener.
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
        // Id 7 is the item and id 3 the fragment; any other id returns false.
        if (7 == variableId) {
            setItem((PriceDataManager.PriceData) variable);
        }
        else if (3 == variableId) {
            setFragment((FavoriteFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable PriceDataManager.PriceData Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable FavoriteFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 is set, but no mask in executeBindings tests it. The fragment is read only
            // when the order text is clicked, so changing it needs no view update.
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
            // Copies and clears under the lock, so a bit set while this pass runs triggers another
            // one.
            mDirtyFlags = 0;
        }
        PriceDataManager.PriceData item = mItem;
        // Mask 0x5 is the item bit 0x1 or the full-rebind bit 0x4, so a change to the fragment
        // alone (0x2) skips this block.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null item gives a null flag, which, like any flag other than UP or DOWN, falls
            // through to the same colour and image.
            PriceDataManager.PriceData.Flag flag = item != null ? item.getFlag() : null;
            // Example: flag DOWN selects color_down and img_down. The one colour is applied to
            // price, gap and rate, so all three always match.
            int color = flag == PriceDataManager.PriceData.Flag.UP ? R.color.color_up
                : flag == PriceDataManager.PriceData.Flag.DOWN ? R.color.color_down : R.color.color_same;
            int mark = flag == PriceDataManager.PriceData.Flag.UP ? R.drawable.img_up
                : flag == PriceDataManager.PriceData.Flag.DOWN ? R.drawable.img_down : R.drawable.img_same;
            // With a null item every text is set to null, so the row shows no values.
            TextViewBindingAdapter.setText(this.titleText, item != null ? item.getStockName() : null);
            TextViewBindingAdapter.setText(this.volumeText, item != null ? item.getVolumeString() : null);
            TextViewBindingAdapter.setText(this.currentPriceText, item != null ? item.getCurrentPriceString() : null);
            TextViewBindingAdapter.setText(this.gapText, item != null ? item.getGapString() : null);
            TextViewBindingAdapter.setText(this.gapRateText, item != null ? item.getGapRateString() : null);
            // getColorFromResource resolves the colour id through each view's own context.
            this.currentPriceText.setTextColor(getColorFromResource(currentPriceText, color));
            this.gapText.setTextColor(getColorFromResource(gapText, color));
            this.gapRateText.setTextColor(getColorFromResource(gapRateText, color));
            ImageViewBindingAdapter.setImageDrawable(this.gapMark, AppCompatResources.getDrawable(gapMark.getContext(), mark));
            // the order button's tag is the row item, read by the fragment's order action
            this.mboundView7.setTag(item);
        }
        // Set only on a full rebind. The listener stays valid across item changes because it reads
        // the fragment and the view's tag when clicked.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView7.setOnClickListener(mCallback1);
        }
    }

    /**
     * sourceId is not checked, because mCallback1 is the only callback. The clicked view, whose
     * tag holds the row's current item, is passed to the fragment.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        FavoriteFragment fragment = mFragment;
        // Until a fragment is set, clicks on the order text do nothing.
        if (fragment != null) {
            fragment.itemOrderButtonAction(callbackArg_0);
        }
    }
}
