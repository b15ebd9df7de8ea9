/*
 * Wires the agreement screen's buttons to a SignUpAgreementActivity. The constructor pulls 17
 * views out of the inflated hierarchy, creates three click listeners and calls invalidateAll. The
 * binding pass that follows attaches the listeners to the cancel, close and confirm buttons. Each
 * click is forwarded by its source id to whichever activity is set at that moment, and is ignored
 * while none is. mDirtyFlags uses bit 0x1 for a new activity and 0x2 for a full pass, and only 0x2
 * does any work in executeBindings.
 */
package kr.co.braterex.gachinet2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.braterex.gachinet2.R;
import kr.co.braterex.gachinet2.generated.callback.OnClickListener;

public class ActivitySignupagreementBindingImpl extends ActivitySignupagreementBinding implements OnClickListener.Listener {

    /**
     * No other layouts are included, so nothing nested needs binding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots 4 to 16; slots 0 to 3 are the root and the three buttons,
     * located without an id entry.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.signupAgreementTitleTextView, 4);
        sViewsWithIds.put(R.id.signupAgreementTermsTitleTextView, 5);
        sViewsWithIds.put(R.id.signupAgreementTermsView, 6);
        sViewsWithIds.put(R.id.signupAgreementTermsWebView, 7);
        sViewsWithIds.put(R.id.signupAgreementTermsCheckbox, 8);
        sViewsWithIds.put(R.id.signupAgreementTermsCheckTextView1, 9);
        sViewsWithIds.put(R.id.signupAgreementTermsCheckTextView2, 10);
        sViewsWithIds.put(R.id.signupAgreementPrivacyTitleTextView, 11);
        sViewsWithIds.put(R.id.signupAgreementPrivacyView, 12);
        sViewsWithIds.put(R.id.signupAgreementPrivacyWebview, 13);
        sViewsWithIds.put(R.id.signupAgreementPrivacyCheckbox, 14);
        sViewsWithIds.put(R.id.signupAgreementPrivacyCheckTextView1, 15);
        sViewsWithIds.put(R.id.signupAgreementPrivacyCheckTextView2, 16);
    }

    /**
     * Root layout from slot 0, held so its tag can be cleared.
     */
    private final ConstraintLayout mboundView0;
    /**
     * Source ids are 1 for the close button (mCallback75), 2 for cancel (mCallback76) and 3 for
     * confirm (mCallback77).
     */
    private final android.view.View.OnClickListener mCallback76;
    private final android.view.View.OnClickListener mCallback77;
    private final android.view.View.OnClickListener mCallback75;
    /**
     * All bits set at first, so the binding counts as pending until invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;

    public ActivitySignupagreementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size, covering slots 0 through 16 as read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivitySignupagreementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            , (android.webkit.WebView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.webkit.WebView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // Tags are cleared only on the four views in slots 0 to 3; id-mapped views are left alone.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.signupAgreementCancelButton.setTag(null);
        this.signupAgreementCloseButton.setTag(null);
        this.signupAgreementConfirmButton.setTag(null);
        // Associates this binding with the root view so later lookups on that view return it.
        setRootTag(root);
        // listeners
        mCallback76 = new OnClickListener(this, 2);
        mCallback77 = new OnClickListener(this, 3);
        mCallback75 = new OnClickListener(this, 1);
        // Schedules the first executeBindings, which is where the listeners get attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending 0x1; that bit triggers no view
                // update anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including just 0x1 after setActivity.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is known here; any other id returns false, and a value of the wrong type fails
        // at the cast.
        if (1 == variableId) {
            setActivity((kr.co.braterex.gachinet2.presentations.signup.SignUpAgreementActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable kr.co.braterex.gachinet2.presentations.signup.SignUpAgreementActivity Activity) {
        // Click handlers read mActivity on each click, so a new activity takes effect on the next
        // click without rewiring listeners.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing ever marks the binding dirty from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a concurrent setActivity lands either in this
        // pass or the next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kr.co.braterex.gachinet2.presentations.signup.SignUpAgreementActivity activity = mActivity;

        // Listeners are installed only on the full pass; they are final and look up the activity
        // when fired.
        if ((dirtyFlags & 0x2L) != 0) {
            this.signupAgreementCancelButton.setOnClickListener(mCallback76);
            this.signupAgreementCloseButton.setOnClickListener(mCallback75);
            this.signupAgreementConfirmButton.setOnClickListener(mCallback77);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mActivity is read once so the null check and the call use the same reference.
        kr.co.braterex.gachinet2.presentations.signup.SignUpAgreementActivity activity = mActivity;
        boolean activityNotNull = false;


        switch(sourceId) {
            // Cancel (id 2) and close (id 1) both call closeButtonAction and behave the same; only
            // confirm (id 3) calls confirmButtonAction, and an unknown id does nothing.
            case 2: {
                activityNotNull = (activity) != (null);
                if (activityNotNull) {




                    activity.closeButtonAction();
                }
                break;
            }
            case 3: {
                activityNotNull = (activity) != (null);
                if (activityNotNull) {




                    activity.confirmButtonAction();
                }
                break;
            }
            case 1: {
                activityNotNull = (activity) != (null);
                if (activityNotNull) {



                    activity.closeButtonAction();
                }
                break;
            }
        }
    }
    /*flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
