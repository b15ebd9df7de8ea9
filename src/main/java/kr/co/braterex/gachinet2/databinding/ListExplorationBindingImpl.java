/*
 * Binds one exploration list row to an ExplorationData item and to the login flag from
 * LoginModule.getInstance(). It also routes three row clicks to an ExplorationStarFragment.
 * Setters and the observed login flag only mark bits in mDirtyFlags and request a rebind;
 * executeBindings later takes those bits, reads the item and login state, and picks the texts,
 * colors, drawables and visibilities it writes to the views. The low bits are inputs: 0x1 login
 * flag changed, 0x2 item set, 0x4 fragment set and 0x8 full pass; higher bits are set during a
 * pass to record which branch a later value needs. While logged out, the gap rate shows "**", the
 * gap mark is hidden and both rate texts use color_same.
 */
package kr.co.braterex.gachinet2.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kr.co.braterex.gachinet2.R;
import kr.co.braterex.gachinet2.modules.ExplorationDataManager;
import kr.co.braterex.gachinet2.modules.LoginModule;

/**
 * Implements the click Listener so that the three OnClickListener objects built in the constructor
 * can call _internalCallbackOnClick with their source ids 1 to 3.
 */
public class ListExplorationBindingImpl extends ListExplorationBinding implements kr.co.braterex.gachinet2.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are looked up by id: the four guidelines
        // take slots 12 to 15 of the bindings array, after the tagged views at 0 to 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline0, 12);
        sViewsWithIds.put(R.id.guideline1, 13);
        sViewsWithIds.put(R.id.guideline2, 14);
        sViewsWithIds.put(R.id.guideline3, 15);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView9;

    public ListExplorationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 16-slot array, one slot per view index 0 to 15, which the private
        // constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ListExplorationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; slot 0 is the login ObservableBoolean that
        // executeBindings registers.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            );
        // The tags that mapBindings used to find views are cleared once each view is stored, so
        // some of these views can later carry the item as their tag.
        this.favoriteMark.setTag(null);
        this.favoriteMarkLayout.setTag(null);
        this.gapMark.setTag(null);
        this.gapText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.outcomeMark.setTag(null);
        this.percent.setTag(null);
        this.timeText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Each callback carries a source id (1 favorite layout, 2 the view at index 4, 3 the text
        // at index 11) that _internalCallbackOnClick switches on.
        mCallback79 = new kr.co.braterex.gachinet2.generated.callback.OnClickListener(this, 1);
        mCallback80 = new kr.co.braterex.gachinet2.generated.callback.OnClickListener(this, 2);
        mCallback81 = new kr.co.braterex.gachinet2.generated.callback.OnClickListener(this, 3);
        // Marks a full pass so that the first executeBindings sets every view, including the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 falls inside the 0x9, 0xa and 0xb masks, so a full
                // pass runs every branch that earlier bits would have run.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a marked change has not yet been applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 7 and 3 are the binding variable ids for item and fragment; for any other id this
        // returns false.
        boolean variableSet = true;
        // 7: item, 3: fragment
        if (7 == variableId) {
            setItem((kr.co.braterex.gachinet2.modules.ExplorationDataManager.ExplorationData) variable);
        }
        else if (3 == variableId) {
            setFragment((kr.co.braterex.gachinet2.presentations.exploration.sub.ExplorationStarFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable kr.co.braterex.gachinet2.modules.ExplorationDataManager.ExplorationData Item) {
        // The item is stored before bit 0x2 is marked, so the next executeBindings reads the new
        // value.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable kr.co.braterex.gachinet2.presentations.exploration.sub.ExplorationStarFragment Fragment) {
        // Bit 0x4 drives no view update in executeBindings; the click callbacks read mFragment
        // when they fire, so a new fragment takes effect on the next click.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoginModuleInstanceGachinetLogined((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginModuleInstanceGachinetLogined(androidx.databinding.ObservableBoolean LoginModuleInstanceGachinetLogined, int fieldId) {
        // Only a change to the boolean's own value (field id 0) marks bit 0x1 and returns true,
        // which lets the framework schedule a rebind.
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
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // marks bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExplorationDataManager.ExplorationData item = mItem;
        kr.co.braterex.gachinet2.presentations.exploration.sub.ExplorationStarFragment fragment = mFragment;
        ExplorationDataManager.ExplorationData.Flag itemFlag = null;
        String itemStockName = null;
        String itemCatchTime = null;
        int itemAddedVisibility = 0;
        int itemOutcomeVisibility = 0;
        boolean itemFlagSame = false;
        Drawable itemFavoriteDrawable = null;
        boolean notGachinetLogined = false;
        int gapMarkVisibility = 0;
        String gapRateText = null;
        boolean notGachinetLoginedOrItemFlagSame = false;
        int gapTextUpDownColor = 0;
        int percentUpDownColor = 0;
        Drawable gapMarkUpDownDrawable = null;
        Drawable gapMarkDrawable = null;
        int gapTextColor = 0;
        int percentColor = 0;

        // 0xa means the item was set or a full pass is running. A null item leaves the defaults:
        // null texts, both marks INVISIBLE, the favorite-off icon and a flag that is not SAME.
        if ((dirtyFlags & 0xaL) != 0) {
            boolean itemAdded = false;
            boolean itemOutcome = false;
            boolean itemFavorite = false;

                if (item != null) {
                    // read item.added
                    itemAdded = item.getAdded();
                    // read item.outcome
                    itemOutcome = item.getOutcome();
                    // read item.stockName
                    itemStockName = item.getStockName();
                    // read item.catchTime
                    itemCatchTime = item.getCatchTime();
                    // read item.flag
                    itemFlag = item.getFlag();
                    // read item.isFavorite
                    itemFavorite = item.isFavorite();
                }
            if((dirtyFlags & 0xaL) != 0) {
                if(itemAdded) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(itemOutcome) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(itemFavorite) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }

                // INVISIBLE rather than GONE keeps the mark's space in the row whether it shows or
                // not.
                itemAddedVisibility = itemAdded ? View.VISIBLE : View.INVISIBLE;
                itemOutcomeVisibility = itemOutcome ? View.VISIBLE : View.INVISIBLE;
                itemFlagSame = itemFlag == ExplorationDataManager.ExplorationData.Flag.SAME;
                itemFavoriteDrawable = AppCompatResources.getDrawable(this.favoriteMark.getContext(),
                        itemFavorite ? R.drawable.icon_favorite_on : R.drawable.icon_favorite_off);
            // 0x10 (flag not SAME) later selects the up/down gap mark drawable; 0x20 marks the
            // SAME case.
            if((dirtyFlags & 0xaL) != 0) {
                if(itemFlagSame) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // 0xb adds the login bit to 0xa, because the login state decides whether the item's gap
        // rate may be read at all.
        if ((dirtyFlags & 0xbL) != 0) {
                LoginModule loginModuleInstance = LoginModule.getInstance();
                ObservableBoolean gachinetLogined = null;
                if (loginModuleInstance != null) {
                    // read LoginModule.getInstance().getGachinetLogined()
                    gachinetLogined = loginModuleInstance.getGachinetLogined();
                }
                // Registers the boolean as local field 0, so that its later changes reach
                // onFieldChange and mark bit 0x1.
                updateRegistration(0, gachinetLogined);

                // A missing LoginModule instance or login flag counts as logged out.
                notGachinetLogined = !(gachinetLogined != null ? gachinetLogined.get() : false);
            if((dirtyFlags & 0xbL) != 0) {
                // When logged in, bits 0x1000 and 0x1000000 ask the next block to read the flag
                // and the gap rate text.
                if(notGachinetLogined) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x1000000L;
                }
            }
            // 0x9 means login changed or a full pass; the gap mark's visibility depends only on
            // login, so an item change alone leaves it unchanged.
            if((dirtyFlags & 0x9L) != 0) {
                if(notGachinetLogined) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                gapMarkVisibility = notGachinetLogined ? View.INVISIBLE : View.VISIBLE;
            }
        }
        // Example: login turns true while the item is unchanged, so dirtyFlags is 0x1. The item
        // block was skipped and itemFlag is still null, so this block reads the gap rate and the
        // flag from mItem again.
        if((dirtyFlags & 0x1001000L) != 0) {
                if ((dirtyFlags & 0x1000000L) != 0 && item != null) {
                    // read item.getGapRateString()
                    gapRateText = item.getGapRateString();
                }
            if((dirtyFlags & 0x1000L) != 0) {
                if (item != null) {
                    // read item.flag
                    itemFlag = item.getFlag();
                }
                itemFlagSame = itemFlag == ExplorationDataManager.ExplorationData.Flag.SAME;
                // 0x10 and 0x20 only matter together with 0xa, because the gap mark drawable is
                // rewritten only on item or full passes.
                if((dirtyFlags & 0xaL) != 0) {
                    if(itemFlagSame) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            }
        }
        if((dirtyFlags & 0xbL) != 0) {
                // Neutral coloring applies when the user is logged out or when the flag is SAME.
                notGachinetLoginedOrItemFlagSame = notGachinetLogined ? true : itemFlagSame;
                // the gap rate is masked while not logged in
                if (notGachinetLogined) {
                    // While logged out the rate was never read, and gapText shows "**" instead.
                    gapRateText = "**";
                }
            if((dirtyFlags & 0xbL) != 0) {
                // 0x100 and 0x400000 (not neutral) request the percent and gapText up/down colors
                // below; 0x200 and 0x800000 mark the neutral case.
                if(notGachinetLoginedOrItemFlagSame) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400000L;
                }
            }
        }
        else {
                gapRateText = null;
        }
        // The flag is read again from the item when one is set, so the up/down choice follows its
        // current flag.
        if((dirtyFlags & 0x400110L) != 0) {
                boolean itemFlagUp = ((item != null) ? item.getFlag() : itemFlag) == ExplorationDataManager.ExplorationData.Flag.UP;
            if((dirtyFlags & 0x400000L) != 0) {
                if(itemFlagUp) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x100L) != 0) {
                if(itemFlagUp) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x10L) != 0) {
                if(itemFlagUp) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            // Example: logged in, an item with flag UP, item pass: 0x10, 0x100 and 0x400000 are
            // set, so gapText and percent get color_up and the gap mark gets img_up. Any flag that
            // is neither UP nor SAME, null included, gives color_down and img_down.
            if((dirtyFlags & 0x400000L) != 0) {
                gapTextUpDownColor = getColorFromResource(this.gapText, itemFlagUp ? R.color.color_up : R.color.color_down);
            }
            if((dirtyFlags & 0x100L) != 0) {
                percentUpDownColor = getColorFromResource(this.percent, itemFlagUp ? R.color.color_up : R.color.color_down);
            }
            if((dirtyFlags & 0x10L) != 0) {
                gapMarkUpDownDrawable = AppCompatResources.getDrawable(this.gapMark.getContext(),
                        itemFlagUp ? R.drawable.img_up : R.drawable.img_down);
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
                // SAME takes img_same; otherwise the drawable is gapMarkUpDownDrawable, which is
                // filled because 0x10 is set whenever an item pass sees a flag that is not SAME.
                gapMarkDrawable = itemFlagSame
                        ? AppCompatResources.getDrawable(this.gapMark.getContext(), R.drawable.img_same)
                        : gapMarkUpDownDrawable;
        }
        if ((dirtyFlags & 0xbL) != 0) {
                percentColor = notGachinetLoginedOrItemFlagSame ? getColorFromResource(this.percent, R.color.color_same) : percentUpDownColor;
                gapTextColor = notGachinetLoginedOrItemFlagSame ? getColorFromResource(this.gapText, R.color.color_same) : gapTextUpDownColor;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.favoriteMark, itemFavoriteDrawable);
            // The item is stored as the tag of each clickable view, so a handler given the clicked
            // view can reach the row's item through getTag.
            this.favoriteMarkLayout.setTag(item);
            ImageViewBindingAdapter.setImageDrawable(this.gapMark, gapMarkDrawable);
            this.mboundView11.setTag(item);
            this.mboundView4.setTag(item);
            this.mboundView9.setVisibility(itemAddedVisibility);
            this.outcomeMark.setVisibility(itemOutcomeVisibility);
            TextViewBindingAdapter.setText(this.timeText, itemCatchTime);
            TextViewBindingAdapter.setText(this.titleText, itemStockName);
        }
        // The listeners are fixed objects, so they are attached only on a full pass.
        if ((dirtyFlags & 0x8L) != 0) {
            this.favoriteMarkLayout.setOnClickListener(mCallback79);
            this.mboundView11.setOnClickListener(mCallback81);
            this.mboundView4.setOnClickListener(mCallback80);
        }
        if ((dirtyFlags & 0x9L) != 0) {
                this.gapMark.setVisibility(gapMarkVisibility);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // gapText and percent follow the same rule (neutral, up or down), so they are written
            // together on login or item changes.
            TextViewBindingAdapter.setText(this.gapText, gapRateText);
            this.gapText.setTextColor(gapTextColor);
            this.percent.setTextColor(percentColor);
        }
    }
    private final android.view.View.OnClickListener mCallback79;
    private final android.view.View.OnClickListener mCallback81;
    private final android.view.View.OnClickListener mCallback80;
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        kr.co.braterex.gachinet2.presentations.exploration.sub.ExplorationStarFragment fragment = mFragment;
        boolean fragmentJavaLangObjectNull = false;

        switch(sourceId) {
            case 1: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.itemFavoriteButtonAction(callbackArg_0);
                }
                break;
            }
            case 2: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.itemFavoriteButtonAction(callbackArg_0);
                }
                break;
            }
            case 3: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.itemOrderButtonAction(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * The constructor's invalidateAll replaces this all-ones starting value with exactly 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
