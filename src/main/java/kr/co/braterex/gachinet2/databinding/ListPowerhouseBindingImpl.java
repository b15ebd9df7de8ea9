/*
 * Fills one stock row from an ExplorationDataManager.ExplorationData item: the name, a favorite
 * star, an up, down or same gap mark, and price and gap-rate text with matching colors. It also
 * routes three clicks to an ExplorationStarFragment. Setters and the watched login flag set change
 * bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits,
 * derives branch bits in a local copy, and writes only the views those bits reach. Login state
 * comes from the LoginModule singleton on each pass. While the user is logged out, the price and
 * rate are masked and all three colors fall back to color_same.
 */
package kr.co.braterex.gachinet2.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kr.co.braterex.gachinet2.R;
import kr.co.braterex.gachinet2.generated.callback.OnClickListener;
import kr.co.braterex.gachinet2.modules.ExplorationDataManager;
import kr.co.braterex.gachinet2.modules.LoginModule;
import kr.co.braterex.gachinet2.presentations.exploration.sub.ExplorationStarFragment;

/**
 * Implementing OnClickListener.Listener lets the three click callbacks, each built with its own
 * source id, come back to _internalCallbackOnClick.
 */
public class ListPowerhouseBindingImpl extends ListPowerhouseBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without a binding tag are found by resource id. The four guidelines go into slots
        // 10 to 13, after the ten tagged views in slots 0 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline4, 10);
        sViewsWithIds.put(R.id.guideline5, 11);
        sViewsWithIds.put(R.id.guideline55, 12);
        sViewsWithIds.put(R.id.guideline6, 13);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Slot 4 is a plain View and slot 9 a TextView. Both only receive the item as their tag and a
     * click listener, and the base class has no public field for them.
     */
    @NonNull
    private final View mboundView4;
    @NonNull
    private final TextView mboundView9;
    // click callbacks
    private final View.OnClickListener mCallback50;
    /**
     * Each callback is built once in the constructor and is attached only on a full refresh.
     */
    private final View.OnClickListener mCallback51;
    private final View.OnClickListener mCallback49;

    public ListPowerhouseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 14-slot array, tagged views by their
        // index and the guidelines through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ListPowerhouseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the one observable slot that executeBindings uses for
        // the login flag.
        super(bindingComponent, root, 1
            , (TextView) bindings[5]
            , (ImageView) bindings[2]
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[8]
            , (TextView) bindings[6]
            , (Guideline) bindings[10]
            , (Guideline) bindings[11]
            , (Guideline) bindings[12]
            , (Guideline) bindings[13]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            );
        // Clearing each tag removes the marker used to find the view; three of these views later
        // carry the item as their tag instead.
        this.currentPriceText.setTag(null);
        this.favoriteMark.setTag(null);
        this.favoriteMarkLayout.setTag(null);
        this.gapMark.setTag(null);
        this.gapText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.percent.setTag(null);
        this.titleText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback50 = new OnClickListener(this, 2);
        mCallback51 = new OnClickListener(this, 3);
        mCallback49 = new OnClickListener(this, 1);
        // Schedules the first full bind; without it no view would show item data until a setter
        // ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit, and every mask tested in executeBindings (0xa, 0xb,
                // 0x9, 0x8) includes it, so all views and listeners are written again.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the fragment bit 0x4, which no view reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 7 is the item and 3 the fragment; any other id returns false so the caller
        // knows this layout has no such variable, and a wrong object type for 7 or 3 throws
        // ClassCastException.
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

    /**
     * Bit 0x2 marks the item dirty, and notifyPropertyChanged(7) tells this binding's listeners
     * before the rebind is scheduled.
     */
    @Override
    public void setItem(@Nullable ExplorationDataManager.ExplorationData Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is in none of the masks executeBindings tests, so a new fragment changes no view;
     * the fragment is read at click time instead.
     */
    @Override
    public void setFragment(@Nullable ExplorationStarFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, the gachinetLogined flag taken from
        // LoginModule.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginModuleInstanceGachinetLogined((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginModuleInstanceGachinetLogined(ObservableBoolean LoginModuleInstanceGachinetLogined, int fieldId) {
        // Only fieldId 0 sets the login bit 0x1 and returns true, which has the base class
        // schedule a rebind; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemStockName = null;
        LoginModule loginModuleInstance = null;
        ObservableBoolean loginModuleInstanceGachinetLogined = null;
        boolean notLogined = false;
        String itemGapRateString = null;
        ExplorationStarFragment fragment = mFragment;
        Drawable itemFavoriteDrawable = null;
        int gapMarkVisibility = 0;
        String itemCurrentPriceString = null;
        boolean itemFavorite = false;
        Drawable gapMarkDrawable = null;
        ExplorationDataManager.ExplorationData.Flag itemFlag = null;
        Drawable itemFlagUpDownDrawable = null;
        boolean flagSAME = false;
        ExplorationDataManager.ExplorationData item = mItem;
        boolean useSameColor = false;
        int gapTextColor = 0;
        int currentPriceTextColor = 0;
        int percentColor = 0;

        // Mask 0xa means the item changed or a full refresh. With a null item the name stays null
        // and favorite false, so the star shows icon_favorite_off.
        if ((dirtyFlags & 0xaL) != 0) {
            if (item != null) {
                // read item.stockName
                itemStockName = item.getStockName();
                // read item.flag
                itemFlag = item.getFlag();
                // read item.favorite
                itemFavorite = item.isFavorite();
            }

            // The branch bits set here and below exist only in the local copy; they record which
            // side of a condition was taken so later blocks compute only the values that side
            // needs.
            if ((dirtyFlags & 0xaL) != 0) {
                if(itemFavorite) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }

            // read item.flag == Flag.SAME
            flagSAME = (itemFlag) == (ExplorationDataManager.ExplorationData.Flag.SAME);
            // read item.favorite ? @drawable/icon_favorite_on : @drawable/icon_favorite_off
            itemFavoriteDrawable = itemFavorite ? AppCompatResources.getDrawable(favoriteMark.getContext(), R.drawable.icon_favorite_on) : AppCompatResources.getDrawable(favoriteMark.getContext(), R.drawable.icon_favorite_off);

            // 0x20 marks a SAME flag and 0x10 any other flag; 0x10 later leads to choosing img_up
            // or img_down.
            if ((dirtyFlags & 0xaL) != 0) {
                if(flagSAME) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // Mask 0xb adds the login bit, so the login state is re-read on any login, item or full
        // change. updateRegistration moves the watch to whatever boolean the singleton now
        // returns, and a null instance or boolean counts as logged out.
        if ((dirtyFlags & 0xbL) != 0) {
            // read LoginModule.instance
            loginModuleInstance = LoginModule.getInstance();
            if (loginModuleInstance != null) {
                // read LoginModule.instance.gachinetLogined
                loginModuleInstanceGachinetLogined = loginModuleInstance.getGachinetLogined();
            }
            updateRegistration(0, loginModuleInstanceGachinetLogined);
            // read !LoginModule.instance.gachinetLogined.get()
            notLogined = !(loginModuleInstanceGachinetLogined != null ? loginModuleInstanceGachinetLogined.get() : false);
            // Logged out sets 0x800, 0x80000 and 0x20000000. Logged in sets 0x400 (read the
            // price), 0x40000 (re-read the flag) and 0x10000000 (read the rate).
            if((dirtyFlags & 0xbL) != 0) {
                if(notLogined) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x10000000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if(notLogined) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            // read !gachinetLogined ? View.INVISIBLE : View.VISIBLE
            gapMarkVisibility = ((dirtyFlags & 0x9L) != 0 && notLogined) ? View.INVISIBLE : View.VISIBLE;
        }
        // The three bits tested here come only from the logged-in branch, so price, rate and flag
        // are read only for a logged-in user.
        if ((dirtyFlags & 0x10040400L) != 0) {
            if ((dirtyFlags & 0x400L) != 0 && item != null) {
                // read item.currentPriceString
                itemCurrentPriceString = item.getCurrentPriceString();
            }
            if ((dirtyFlags & 0x10000000L) != 0 && item != null) {
                // read item.gapRateString
                itemGapRateString = item.getGapRateString();
            }

            // The flag is read again because a login-only change (bit 0x1) skips the item block
            // and leaves flagSAME false. For example, a SAME row whose user logs in then gets
            // color_same rather than color_down.
            if ((dirtyFlags & 0x40000L) != 0) {
                if (item != null) {
                    // read item.flag
                    itemFlag = item.getFlag();
                }
                // read item.flag == Flag.SAME
                flagSAME = (itemFlag) == (ExplorationDataManager.ExplorationData.Flag.SAME);
                if ((dirtyFlags & 0xaL) != 0) {
                    if(flagSAME) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // When logged out, the price and rate stay unread (null) and are replaced by fixed
            // mask strings, and useSameColor is forced true.
            if (notLogined) {
                // prices are masked for users who are not logged in
                itemCurrentPriceString = "***";
            }
            // read !gachinetLogined ? true : flagSAME
            useSameColor = notLogined ? true : flagSAME;
            if (notLogined) {
                itemGapRateString = "**";
            }

            // 0x80, 0x8000 and 0x8000000 mean the same color for the price, percent and rate text;
            // 0x40, 0x4000 and 0x4000000 mean the up or down color for each.
            if ((dirtyFlags & 0xbL) != 0) {
                if(useSameColor) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x4000000L;
                }
            }
        }
        // Mask 0x4004050 fires when any up-or-down color bit or the non-SAME drawable bit is set.
        // Any flag other than UP, including null, gets color_down and img_down. For example, a
        // logged-in UP row sets 0x40, 0x4000 and 0x4000000, so all three texts get color_up.
        if ((dirtyFlags & 0x4004050L) != 0) {
            // read item.flag == Flag.UP
            boolean itemFlagUP = ((item != null) ? item.getFlag() : itemFlag) == ExplorationDataManager.ExplorationData.Flag.UP;
            if ((dirtyFlags & 0x4000000L) != 0) {
                if(itemFlagUP) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x40L) != 0) {
                if(itemFlagUP) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x4000L) != 0) {
                if(itemFlagUP) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x10L) != 0) {
                if(itemFlagUP) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x4000000L) != 0) {
                // read item.flag == Flag.UP ? @color/color_up : @color/color_down
                gapTextColor = itemFlagUP ? getColorFromResource(gapText, R.color.color_up) : getColorFromResource(gapText, R.color.color_down);
            }
            if ((dirtyFlags & 0x40L) != 0) {
                // read item.flag == Flag.UP ? @color/color_up : @color/color_down
                currentPriceTextColor = itemFlagUP ? getColorFromResource(currentPriceText, R.color.color_up) : getColorFromResource(currentPriceText, R.color.color_down);
            }
            if ((dirtyFlags & 0x4000L) != 0) {
                // read item.flag == Flag.UP ? @color/color_up : @color/color_down
                percentColor = itemFlagUP ? getColorFromResource(percent, R.color.color_up) : getColorFromResource(percent, R.color.color_down);
            }
            if ((dirtyFlags & 0x10L) != 0) {
                // read item.flag == Flag.UP ? @drawable/img_up : @drawable/img_down
                itemFlagUpDownDrawable = itemFlagUP ? AppCompatResources.getDrawable(gapMark.getContext(), R.drawable.img_up) : AppCompatResources.getDrawable(gapMark.getContext(), R.drawable.img_down);
            }
        }
        // The drawable is tied to item changes only: a SAME row gets img_same, any other row gets
        // the up or down drawable picked above.
        if((dirtyFlags & 0xaL) != 0) {
            // read flagSAME ? @drawable/img_same : itemFlagUpDownDrawable
            gapMarkDrawable = flagSAME ? AppCompatResources.getDrawable(gapMark.getContext(), R.drawable.img_same) : itemFlagUpDownDrawable;
        }
        // Same-color overrides the up or down colors, so while logged out every color is
        // color_same whatever the flag.
        if ((dirtyFlags & 0xbL) != 0) {
            if (useSameColor) {
                // read @color/color_same
                currentPriceTextColor = getColorFromResource(currentPriceText, R.color.color_same);
                percentColor = getColorFromResource(percent, R.color.color_same);
                gapTextColor = getColorFromResource(gapText, R.color.color_same);
            }
        }
        // Texts and colors are written under 0xb, so a login change alone updates them.
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.currentPriceText, itemCurrentPriceString);
            this.currentPriceText.setTextColor(currentPriceTextColor);
            TextViewBindingAdapter.setText(this.gapText, itemGapRateString);
            this.gapText.setTextColor(gapTextColor);
            this.percent.setTextColor(percentColor);
        }
        // The item goes into the tags of the three clickable views, so it can be reached from the
        // view each handler receives.
        if ((dirtyFlags & 0xaL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.favoriteMark, itemFavoriteDrawable);
            this.favoriteMarkLayout.setTag(item);
            ImageViewBindingAdapter.setImageDrawable(this.gapMark, gapMarkDrawable);
            this.mboundView4.setTag(item);
            this.mboundView9.setTag(item);
            TextViewBindingAdapter.setText(this.titleText, itemStockName);
        }
        // Listeners are attached only on a full refresh, since the callback objects never change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.favoriteMarkLayout.setOnClickListener(mCallback49);
            this.mboundView4.setOnClickListener(mCallback50);
            this.mboundView9.setOnClickListener(mCallback51);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.gapMark.setVisibility(gapMarkVisibility);
        }
    }

    /**
     * Ids 1 and 2 both call itemFavoriteButtonAction and id 3 calls itemOrderButtonAction. A null
     * fragment makes the click do nothing. Because mFragment is read here at click time, a later
     * setFragment takes effect without a rebind.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        ExplorationStarFragment fragment = mFragment;

        switch(sourceId) {
            case 2: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                // fragment != null
                if (fragmentJavaLangObjectNull) {
                    // fragment.itemFavoriteButtonAction(view)
                    fragment.itemFavoriteButtonAction(callbackArg_0);
                }
                break;
            }
            case 3: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                // fragment != null
                if (fragmentJavaLangObjectNull) {
                    // fragment.itemOrderButtonAction(view)
                    fragment.itemOrderButtonAction(callbackArg_0);
                }
                break;
            }
            case 1: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                // fragment != null
                if (fragmentJavaLangObjectNull) {
                    // fragment.itemFavoriteButtonAction(view)
                    fragment.itemFavoriteButtonAction(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
