/*
 * Binds the search layout to a SearchActivity: the header title follows the activity's action
 * type, and clicks and text edits are passed to the activity. setActivity sets bit 0x1 and
 * invalidateAll sets bit 0x2. executeBindings snapshots and clears those bits, recomputes the
 * title when either is set and attaches listeners only on a full refresh. Callbacks read mActivity
 * when they fire, so events are dropped while no activity is set.
 */
package kr.co.braterex.gachinet2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kr.co.braterex.gachinet2.R;
import kr.co.braterex.gachinet2.generated.callback.OnClickListener;
import kr.co.braterex.gachinet2.generated.callback.OnTextChanged;
import kr.co.braterex.gachinet2.presentations.favorite.SearchActivity;

public class ActivitySearchBindingImpl extends ActivitySearchBinding implements OnClickListener.Listener, OnTextChanged.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the list view is found by id, in slot 5; slots 0 to 4 hold the views that carry
        // bound values, giving the six slots passed to mapBindings.
        sViewsWithIds.put(R.id.list_view, 5);
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces that with 0x2 before
     * the first pass.
     */
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final ImageView mboundView2;
    private final FrameLayout mboundView4;
    // listeners
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final TextViewBindingAdapter.OnTextChanged mCallback1;

    public ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ListView) bindings[5]
            , (EditText) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.searchEditText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 3);
        mCallback3 = new OnClickListener(this, 1);
        mCallback1 = new OnTextChanged(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2, which both the title section and the listener
                // section test.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 1 is the activity; any other id changes nothing and returns false.
        if (1 == variableId) {
            setActivity((SearchActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(SearchActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (the local field count is 0), so there is never a change
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchActivity activity = mActivity;
        String activityActionType = null;
        boolean activityActionTypeFavoriteAdd = false;
        String titleText = null;

        // Runs for a new activity or a full refresh. A null activity gives a null action type,
        // which fails the equals test and selects the plain search title; only the exact string
        // "favoriteAdd" selects the favorite-add title.
        if ((dirtyFlags & 0x3L) != 0) {

                // read Activity.actionType
                if (activity != null) {
                    activityActionType = activity.getActionType();
                }

                activityActionTypeFavoriteAdd = "favoriteAdd".equals(activityActionType);
            // Bits 0x4 and 0x8 only record the branch taken on the local copy and are never
            // tested.
            if((dirtyFlags & 0x3L) != 0) {
                if(activityActionTypeFavoriteAdd) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            titleText = ((activityActionTypeFavoriteAdd) ? ("관심종목 추가") : ("종목 검색"));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, titleText);
        }
        // Listeners are attached only on a full refresh. Only the on-text-changed hook is set; the
        // before and after hooks and the inverse listener are null.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView2.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback2);
            TextViewBindingAdapter.setTextWatcher(this.searchEditText, (TextViewBindingAdapter.BeforeTextChanged)null, mCallback1, (TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Id 1 closes the activity and id 3 calls micButtonAction; any other id does nothing.
        SearchActivity activity = mActivity;

        switch(sourceId) {
            case 1: {
                if (activity != null) {
                    activity.finish();
                }
                break;
            }
            case 3: {
                if (activity != null) {
                    activity.micButtonAction();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // Only the search field's text watcher uses this path. The changed text and its positions
        // are not passed to the activity.
        SearchActivity activity = mActivity;

        if (activity != null) {
            activity.stockNameTextChangeAction();
        }
    }
}
