/*
 * Fills a live-broadcast row from a LiveItem. Nickname, subject and date go into three text views,
 * and the item's isFree flag picks both the label text and the background drawable of the type
 * view. setItem sets bit 0x1 and invalidateAll sets 0x4, each followed by a rebind request.
 * executeBindings takes and clears the flags under the lock and writes all five view properties
 * when either bit is set. The fragment variable is stored, but it triggers no rebind and no
 * binding here reads it.
 */
package kr.co.braterex.gachinet2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.braterex.gachinet2.R;
import kr.co.braterex.gachinet2.presentations.broadcast.live.LiveTabFragment;

public class ListLiveBindingImpl extends ListLiveBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The thumbnail has no binding expression, so it is looked up by id and placed at index 5.
        sViewsWithIds.put(R.id.list_live_thumb_imageView, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListLiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 6 covers indexes 0 to 4 for the tagged views and 5 for the thumbnail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListLiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indexes follow the layout's tags, not the parameter order: 1 nickname, 3 subject, 2
        // term, 5 thumbnail, 4 type.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.listLiveNickNameTextView.setTag(null);
        this.listLiveSubjectTextView.setTag(null);
        this.listLiveTermTextView.setTag(null);
        this.listLiveTypeTextView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial mask with 0x4, so the first pass runs with a null
        // item and shows empty texts with the member label and drawable.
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
        // Ids 7 and 3 are the item and fragment variables; any other id returns false.
        if (7 == variableId) {
            setItem((kr.co.braterex.gachinet2.presentations.broadcast.live.LiveItem) variable);
        }
        else if (3 == variableId) {
            setFragment((LiveTabFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable kr.co.braterex.gachinet2.presentations.broadcast.live.LiveItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setFragment(@Nullable LiveTabFragment Fragment) {
        // No dirty bit is set and no rebind is requested, so setting the fragment leaves the views
        // unchanged.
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
        java.lang.String itemSubject = null;
        java.lang.String itemDate = null;
        java.lang.String itemNickName = null;
        boolean ItemIsFree = false;
        boolean ItemIsFreeJavaLangObjectNull = false;
        kr.co.braterex.gachinet2.presentations.broadcast.live.LiveItem Item = mItem;

        android.graphics.drawable.Drawable listLiveTypeTextViewAndroidDrawableImgGongaiAndroidDrawableImgMember = null;
        java.lang.String listLiveTypeTextViewAndroidStringBroadcastFreeListLiveTypeTextViewAndroidStringBroadcastMember = null;

        // True for an item change (0x1) or a full invalidation (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves all three strings null and isFree false, which picks the
                // member branch below.
                if (Item != null) {
                    // read Item.subject
                    itemSubject = Item.getSubject();
                    // read Item.date
                    itemDate = Item.getDate();
                    // read Item.nickName
                    itemNickName = Item.getNickName();
                    // read Item.isFree
                    ItemIsFree = Item.isFree();
                }


                // The branch bits 0x8 to 0x40 are set only in the local copy, and no later step
                // reads them.
                if((dirtyFlags & 0x5L) != 0) {
                    if(ItemIsFree) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }


                // read Item.isFree ? @drawable/img_gongai : @drawable/img_member
                ItemIsFreeJavaLangObjectNull = (ItemIsFree) ? (true) : (false);
                    // For example, isFree true gives img_gongai and broadcast_free, while false or
                    // a null item gives img_member and broadcast_member. The drawable is loaded
                    // through AppCompatResources with the type view's context.
                    listLiveTypeTextViewAndroidDrawableImgGongaiAndroidDrawableImgMember = ((ItemIsFree) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.listLiveTypeTextView.getContext(), R.drawable.img_gongai) : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.listLiveTypeTextView.getContext(), R.drawable.img_member));


                // read Item.isFree ? @string/broadcast_free : @string/broadcast_member
                listLiveTypeTextViewAndroidStringBroadcastFreeListLiveTypeTextViewAndroidStringBroadcastMember = ((ItemIsFreeJavaLangObjectNull) ? (this.listLiveTypeTextView.getResources().getString(R.string.broadcast_free)) : (this.listLiveTypeTextView.getResources().getString(R.string.broadcast_member)));
            }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listLiveNickNameTextView, itemNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listLiveSubjectTextView, itemSubject);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listLiveTermTextView, itemDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listLiveTypeTextView, listLiveTypeTextViewAndroidStringBroadcastFreeListLiveTypeTextViewAndroidStringBroadcastMember);
            // The text and background of the type view come from the same isFree value, so they
            // always change together.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.listLiveTypeTextView, listLiveTypeTextViewAndroidDrawableImgGongaiAndroidDrawableImgMember);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Item
        flag 2 (0x4L): null
        flags 3-6 (0x8L-0x40L): item.free branches
    flag mapping end*/
}
