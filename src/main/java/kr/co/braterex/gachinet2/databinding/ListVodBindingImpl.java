/*
 * Writes a VodItem's nickname, title, date and a free-or-member label onto a list_vod row. setItem
 * sets bit 0x1 and requests a rebind. When the item or full-refresh bit is set, executeBindings
 * reads the item once and writes all four text views plus the label background. The fragment is
 * only stored, and the thumbnail view is located by id but never written here.
 */
package kr.co.braterex.gachinet2.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import kr.co.braterex.gachinet2.R;
import kr.co.braterex.gachinet2.presentations.broadcast.vod.VodItem;
import kr.co.braterex.gachinet2.presentations.broadcast.vod.VodTabFragment;

public class ListVodBindingImpl extends ListVodBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The thumbnail has no binding tag, so it is found by id and placed in slot 5, after the
        // tagged views in slots 0 to 4.
        sViewsWithIds.put(R.id.list_vod_thumb_imageView, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ListVodBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListVodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (ImageView) bindings[5]
            , (TextView) bindings[4]
            );
        this.listVodNickNameTextView.setTag(null);
        this.listVodSubjectTextView.setTag(null);
        this.listVodTermTextView.setTag(null);
        this.listVodTypeTextView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; mask 0x5 in executeBindings combines it with the
                // item bit 0x1.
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
        // Ids 7 and 3 map to the item and the fragment; any other id returns false.
        if (7 == variableId) {
            setItem((VodItem) variable);
        }
        else if (3 == variableId) {
            setFragment((VodTabFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable VodItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable VodTabFragment Fragment) {
        // Storing the fragment sets no dirty bit and requests no rebind, since no view here
        // depends on it.
        this.mFragment = Fragment;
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
        String itemNickName = null;
        Drawable itemIsFreeAndroidDrawableImg_gongaiItemIsFreeAndroidDrawableImg_member = null;
        String itemTitle = null;
        String itemIsFreeAndroidContentResStringBroadcast_freeItemIsFreeAndroidContentResStringBroadcast_member = null;
        String itemDate = null;
        boolean itemIsFree = false;
        VodItem item = mItem;

        // With a null item every text is set to null and isFree stays false, so the label shows
        // broadcast_member on the img_member background.
        if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    // read item.date
                    itemDate = item.getDate();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.isFree
                    itemIsFree = item.isFree();
                    // read item.nickName
                    itemNickName = item.getNickName();
                }


                // Bits 0x8 to 0x40 record the isFree branch only in the local copy; no later line
                // reads them.
                if ((dirtyFlags & 0x5L) != 0) {
                    if(itemIsFree) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }


                // read item.isFree ? @drawable/img_gongai : @drawable/img_member
                itemIsFreeAndroidDrawableImg_gongaiItemIsFreeAndroidDrawableImg_member = AppCompatResources.getDrawable(listVodTypeTextView.getContext(), itemIsFree ? R.drawable.img_gongai : R.drawable.img_member);
                // read item.isFree ? @string/broadcast_free : @string/broadcast_member
                itemIsFreeAndroidContentResStringBroadcast_freeItemIsFreeAndroidContentResStringBroadcast_member = itemIsFree ? (listVodTypeTextView.getResources().getString(R.string.broadcast_free)) : (listVodTypeTextView.getResources().getString(R.string.broadcast_member));
        }
        // All five writes share one mask, so any item change rewrites the whole row.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.listVodNickNameTextView, itemNickName);
            TextViewBindingAdapter.setText(this.listVodSubjectTextView, itemTitle);
            TextViewBindingAdapter.setText(this.listVodTermTextView, itemDate);
            TextViewBindingAdapter.setText(this.listVodTypeTextView, itemIsFreeAndroidContentResStringBroadcast_freeItemIsFreeAndroidContentResStringBroadcast_member);
            ViewBindingAdapter.setBackground(this.listVodTypeTextView, itemIsFreeAndroidDrawableImg_gongaiItemIsFreeAndroidDrawableImg_member);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
