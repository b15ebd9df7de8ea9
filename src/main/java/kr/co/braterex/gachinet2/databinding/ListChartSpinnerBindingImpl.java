/*
 * Fills a spinner row from a SearchHistoryItem. The row shows the item's name, its short code
 * minus the first character, and its market's Korean name. The market label is hidden when the
 * market is Market.UNKNOWN. setItem and invalidateAll set bits in mDirtyFlags under the object
 * lock and request a rebind. executeBindings takes a snapshot of those bits and clears them,
 * derives every value from the item, and writes the three texts and the label's visibility in a
 * single pass.
 */
package kr.co.braterex.gachinet2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.kr.braterex.master.master.model.stock.Market;

import kr.co.braterex.gachinet2.modules.SearchHistoryManager;

public class ListChartSpinnerBindingImpl extends ListChartSpinnerBinding {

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
    private final android.widget.FrameLayout mboundView0;

    public ListChartSpinnerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the four tagged views from the root's tree into an array. The
        // include and id tables are null, so nothing else is collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListChartSpinnerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 3 is the market text, 2 the code text, 1 the name text and 0 the FrameLayout root.
        // They are passed in the parent constructor's order: market, code, name.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.marketTypeText.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.stockCodeText.setTag(null);
        this.stockNameText.setTag(null);
        setRootTag(root);
        // Schedules a first full bind, so a binding with no item still gets its texts and
        // visibility set once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any older bits. It still passes the 0x3 mask, so the next
                // bind rewrites everything.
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
        // Only id 7 maps to setItem, and any other id returns false. A value of the wrong type
        // makes the cast throw ClassCastException.
        if (7 == variableId) {
            setItem((SearchHistoryManager.SearchHistoryItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable SearchHistoryManager.SearchHistoryItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Uses OR so that a pending full-invalidation bit is kept alongside the item bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock means an item set while this pass runs raises its bit again and
        // triggers another bind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemShortCodeSubstring = null;
        int marketTypeTextAndroidVisibilityItemMarketEnumUNKNOWNViewGONEViewVISIBLE = 0;
        java.lang.String itemMarketKoreanName = null;
        kr.co.braterex.gachinet2.modules.SearchHistoryManager.SearchHistoryItem item = mItem;
        java.lang.String itemName = null;
        java.lang.String itemShortCode = null;
        Market itemMarket = null;
        boolean itemMarketEnumUNKNOWN = false;
        boolean itemMarketEnumUNKNOWNJavaLangObjectNull = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all three getters are skipped, so the code, name and market
                // stay null. The later steps then produce a null code text and a null market
                // label. The market view stays VISIBLE, because a null market is not equal to
                // Market.UNKNOWN.
                if (item != null) {
                    // read item.shortCode
                    itemShortCode = item.getShortCode();
                    // read item.name
                    itemName = item.getName();
                    // read item.market
                    itemMarket = item.getMarket();
                }


                // read item.shortCode.substring(1)
                itemShortCodeSubstring = (itemShortCode) != (null) ? (itemShortCode).substring(1) : (null);
                // read item.market == Market#UNKNOWN
                itemMarketEnumUNKNOWN = (itemMarket) == Market.UNKNOWN;
                // read item.market == Market#UNKNOWN ? View#GONE : View#VISIBLE
                marketTypeTextAndroidVisibilityItemMarketEnumUNKNOWNViewGONEViewVISIBLE = ((itemMarketEnumUNKNOWN) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read item.market == null
                itemMarketEnumUNKNOWNJavaLangObjectNull = (itemMarket) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(itemMarketEnumUNKNOWN) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read item.market.koreanName
                if (!itemMarketEnumUNKNOWNJavaLangObjectNull) {
                    // The Korean name is read for any non-null market, including UNKNOWN. In that
                    // case the name is still set, but the view showing it is hidden.
                    itemMarketKoreanName = (itemMarket).getKoreanName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.marketTypeText, itemMarketKoreanName);
            // GONE takes the label out of the layout so it uses no space, whereas VISIBLE shows it
            // with its Korean name.
            this.marketTypeText.setVisibility(marketTypeTextAndroidVisibilityItemMarketEnumUNKNOWNViewGONEViewVISIBLE);
            // Example: a short code of "X123" is shown as "123", because substring(1) drops the
            // first character and a null code stays null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stockCodeText, itemShortCodeSubstring);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stockNameText, itemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
