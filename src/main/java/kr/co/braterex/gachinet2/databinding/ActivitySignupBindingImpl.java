/*
 * Wires the signup screen's views to a SignUpActivity and a SignUpViewModel by routing every click
 * and text change through a numeric source id. The constructor collects the views into a 15-slot
 * array, creates the listener objects and calls invalidateAll. Listeners are attached only during
 * the full pass that this triggers. mDirtyFlags holds the pending work, with bit 0x1 for the
 * activity, 0x2 for the view model and 0x4 for a full pass. Setters set bits under the object's
 * lock and request a rebind, and executeBindings later copies and clears them. Handlers read the
 * current variable at event time and drop the event when it is null.
 */
package kr.co.braterex.gachinet2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.braterex.gachinet2.R;
import kr.co.braterex.gachinet2.generated.callback.OnClickListener;
import kr.co.braterex.gachinet2.generated.callback.OnTextChanged;

public class ActivitySignupBindingImpl extends ActivitySignupBinding implements OnClickListener.Listener, OnTextChanged.Listener {

    /**
     * No other layouts are included, so nothing nested needs binding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots 11 to 14 for views found by id; slots 0 to 10 are located
     * another way and get their tags cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView, 11);
        sViewsWithIds.put(R.id.signup_password1EditText, 12);
        sViewsWithIds.put(R.id.signup_password2EditText, 13);
        sViewsWithIds.put(R.id.signup_userNameEditText, 14);
    }

    /**
     * Views with expressions but no id, named by their slot in the bindings array.
     */
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.Button mboundView10;
    private final android.widget.Button mboundView3;
    private final android.widget.Button mboundView5;
    private final android.widget.Button mboundView7;
    private final android.widget.LinearLayout mboundView8;
    private final android.widget.ImageView mboundView9;
    /**
     * Each listener carries the source id given as its constructor's second argument; the numbers
     * in field names differ from those ids, e.g. mCallback69 carries id 5.
     */
    private final android.view.View.OnClickListener mCallback69;
    private final android.view.View.OnClickListener mCallback67;
    private final android.view.View.OnClickListener mCallback65;
    private final android.view.View.OnClickListener mCallback74;
    private final android.view.View.OnClickListener mCallback72;
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback70;
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback68;
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback66;
    private final android.view.View.OnClickListener mCallback73;
    private final android.view.View.OnClickListener mCallback71;
    /**
     * Starts with all bits set so the binding counts as pending before invalidateAll narrows the
     * value to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivitySignupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size, covering slots 0 through 14 as read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivitySignupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, consistent with onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[14]
            , (android.widget.TextView) bindings[11]
            );
        // Tags are cleared only on views located by tag; the id-mapped views in slots 11 to 14 are
        // left alone.
        this.closeButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.Button) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.signupNickNameEditText.setTag(null);
        this.signupPhoneNumberEditText.setTag(null);
        this.signupUserIDEditText.setTag(null);
        // Associates this binding with the root view so later lookups on that view return it.
        setRootTag(root);
        // listeners
        mCallback69 = new OnClickListener(this, 5);
        mCallback67 = new OnClickListener(this, 3);
        mCallback65 = new OnClickListener(this, 1);
        mCallback74 = new OnClickListener(this, 10);
        mCallback72 = new OnClickListener(this, 8);
        mCallback70 = new OnTextChanged(this, 6);
        mCallback68 = new OnTextChanged(this, 4);
        mCallback66 = new OnTextChanged(this, 2);
        mCallback73 = new OnClickListener(this, 9);
        mCallback71 = new OnClickListener(this, 7);
        // Schedules the first executeBindings, which is where listeners get attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; any earlier 0x1 or 0x2 bit is dropped, and
                // executeBindings acts only on 0x4 anyway.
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
        if (1 == variableId) {
            setActivity((kr.co.braterex.gachinet2.presentations.signup.SignUpActivity) variable);
        }
        else if (13 == variableId) {
            setViewModel((kr.co.braterex.gachinet2.presentations.signup.SignUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable kr.co.braterex.gachinet2.presentations.signup.SignUpActivity Activity) {
        // The field is written before the flag, so a rebind always sees the new value; clicks pick
        // it up directly because handlers read mActivity on each event.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers registered on this binding that property 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(@Nullable kr.co.braterex.gachinet2.presentations.signup.SignUpViewModel ViewModel) {
        // Text-change handlers read mViewModel on each event, so the new view model takes effect
        // on the next keystroke.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a setter racing with this pass lands either in
        // this copy or in the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kr.co.braterex.gachinet2.presentations.signup.SignUpActivity activity = mActivity;
        kr.co.braterex.gachinet2.presentations.signup.SignUpViewModel viewModel = mViewModel;

        // Only the full pass installs listeners; a later setActivity or setViewModel alone changes
        // nothing here because the listener objects are final and look up the variables when they
        // fire.
        if ((dirtyFlags & 0x4L) != 0) {
            this.closeButton.setOnClickListener(mCallback65);
            this.mboundView10.setOnClickListener(mCallback74);
            this.mboundView3.setOnClickListener(mCallback67);
            this.mboundView5.setOnClickListener(mCallback69);
            this.mboundView7.setOnClickListener(mCallback71);
            this.mboundView8.setOnClickListener(mCallback72);
            this.mboundView9.setOnClickListener(mCallback73);
            // Only the on-text-changed slot is filled; the before, after and inverse-binding slots
            // are null, so the text is not bound two-way.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.signupNickNameEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback68, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.signupPhoneNumberEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback70, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.signupUserIDEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback66, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mActivity is read once so the null check and the call use the same reference.
        boolean activityNotNull = false;
        kr.co.braterex.gachinet2.presentations.signup.SignUpActivity activity = mActivity;


        // Ids 8, 9 and 10 all call submitButtonAction, so mboundView8, mboundView9 and
        // mboundView10 act as one submit trigger; an unknown id does nothing.
        switch(sourceId) {
            case 1: {
                activityNotNull = (activity) != (null);
                if (activityNotNull) {
                    activity.closeButtonAction();
                }
                break;
            }
            case 10: {

                activityNotNull = (activity) != (null);
                if (activityNotNull) {
                    activity.submitButtonAction();
                }
                break;
            }
            case 3: {

                activityNotNull = (activity) != (null);
                if (activityNotNull) {
                    activity.checkDuplicateUserIDButtonAction();
                }
                break;
            }
            case 5: {

                activityNotNull = (activity) != (null);
                if (activityNotNull) {
                    activity.checkDuplicateNickNameButtonAction();
                }
                break;
            }
            case 7: {

                activityNotNull = (activity) != (null);
                if (activityNotNull) {
                    activity.checkDuplicatePhoneNumberButtonAction();
                }
                break;
            }
            case 9: {

                activityNotNull = (activity) != (null);
                if (activityNotNull) {
                    activity.submitButtonAction();
                }
                break;
            }
            case 8: {

                activityNotNull = (activity) != (null);
                if (activityNotNull) {
                    activity.submitButtonAction();
                }
                break;
            }
        }
    }
    /**
     * The text, start, before and count arguments are ignored; the view model is only told which
     * field changed.
     */
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        kr.co.braterex.gachinet2.presentations.signup.SignUpViewModel viewModel = mViewModel;
        boolean viewModelNotNull = false;


        // Id 2 comes from the user ID field, 4 from the nickname field and 6 from the phone number
        // field, per the watchers set in executeBindings.
        switch(sourceId) {
            case 2: {
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.userIDEditTextChangedListener();
                }
                break;
            }
            case 4: {
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.nickNameEditTextChangedListener();
                }
                break;
            }
            case 6: {
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.phoneNumberEditTextChangedListener();
                }
                break;
            }
        }
    }
    /*flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
