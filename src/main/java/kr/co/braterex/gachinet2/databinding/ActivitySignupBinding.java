/*
 * Holds typed references to the views of the activity_signup layout and to two bindable variables,
 * a SignUpViewModel and a SignUpActivity, that the layout's expressions read. Every static inflate
 * and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_signup. The object returned is therefore the concrete subclass that the data
 * binding library maps to that layout. Storing the variables and reacting to them is left to that
 * subclass through the abstract setters.
 */
package kr.co.braterex.gachinet2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.braterex.gachinet2.R;
import kr.co.braterex.gachinet2.presentations.signup.SignUpActivity;
import kr.co.braterex.gachinet2.presentations.signup.SignUpViewModel;

public abstract class ActivitySignupBinding extends ViewDataBinding {

    /**
     * Read by getViewModel and, in the concrete binding, by the text-change handlers at event
     * time; null until setViewModel runs.
     */
    @Bindable
    protected SignUpViewModel mViewModel;

    /**
     * Read by the click handlers of the concrete binding, which skip the call while it is null.
     */
    @Bindable
    protected SignUpActivity mActivity;

    /**
     * View fields are final and assigned once in the constructor from the views the subclass
     * pulled out of the inflated hierarchy.
     */
    public final ImageButton closeButton;
    public final EditText signupNickNameEditText;
    public final EditText signupPassword1EditText;
    public final EditText signupPassword2EditText;
    public final EditText signupPhoneNumberEditText;
    public final EditText signupUserIDEditText;
    public final EditText signupUserNameEditText;
    public final TextView textView;

    /**
     * The argument order must match the order the subclass passes views in; swapping two EditTexts
     * would still compile but bind the wrong views.
     */
    protected ActivitySignupBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton closeButton, EditText signupNickNameEditText, EditText signupPassword1EditText, EditText signupPassword2EditText, EditText signupPhoneNumberEditText, EditText signupUserIDEditText, EditText signupUserNameEditText, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.signupNickNameEditText = signupNickNameEditText;
        this.signupPassword1EditText = signupPassword1EditText;
        this.signupPassword2EditText = signupPassword2EditText;
        this.signupPhoneNumberEditText = signupPhoneNumberEditText;
        this.signupUserIDEditText = signupUserIDEditText;
        this.signupUserNameEditText = signupUserNameEditText;
        this.textView = textView;
    }

    /**
     * Implementations store the value, set a dirty bit and request a rebind rather than touching
     * views directly.
     */
    public abstract void setViewModel(@Nullable SignUpViewModel viewModel);
    public abstract void setActivity(@Nullable SignUpActivity activity);

    @Nullable
    public SignUpViewModel getViewModel() { return mViewModel; }

    @Nullable
    public SignUpActivity getActivity() { return mActivity; }

    @NonNull
    public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which stays null unless the app installs one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view is neither attached nor given layout
        // parameters from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());

    }
    @Deprecated
    @NonNull
    public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivitySignupBinding>inflateInternal(inflater, R.layout.activity_signup, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the returned root is always detached.
        return ViewDataBinding.<ActivitySignupBinding>inflateInternal(inflater, R.layout.activity_signup, null, false, bindingComponent);
    }
    @NonNull
    public static ActivitySignupBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated, such as the content view an activity set itself.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @Nullable
    public static ActivitySignupBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the library resolving a binding class for activity_signup; the result
        // is annotated nullable.
        return (ActivitySignupBinding)bind(bindingComponent, view, R.layout.activity_signup);
    }
}
