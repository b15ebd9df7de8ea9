/*
 * Holds typed references to the views of the activity_signupagreement layout and to one bindable
 * SignUpAgreementActivity. The layout has a terms section and a privacy section, each with a
 * title, a frame holding a WebView, a checkbox and two text views. It also has cancel, close and
 * confirm buttons. The static factories resolve R.layout.activity_signupagreement through
 * ViewDataBinding, which returns the concrete subclass. That subclass implements setActivity; this
 * layout has no view model variable.
 */
package kr.co.braterex.gachinet2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.braterex.gachinet2.R;
import kr.co.braterex.gachinet2.presentations.signup.SignUpAgreementActivity;

public abstract class ActivitySignupagreementBinding extends ViewDataBinding {

    /**
     * Target of the cancel, close and confirm click handlers in the concrete binding; null until
     * setActivity runs, and clicks are skipped while it is.
     */
    @Bindable
    protected SignUpAgreementActivity mActivity;

    /**
     * All view fields are final and fixed at construction. The checkboxes, WebViews and text views
     * carry no expressions, so any loading, checking or reading of them has to go through these
     * fields directly.
     */
    public final Button signupAgreementCancelButton;
    public final ImageButton signupAgreementCloseButton;
    public final Button signupAgreementConfirmButton;
    public final TextView signupAgreementPrivacyCheckTextView1;
    public final TextView signupAgreementPrivacyCheckTextView2;
    public final CheckBox signupAgreementPrivacyCheckbox;
    public final TextView signupAgreementPrivacyTitleTextView;
    public final FrameLayout signupAgreementPrivacyView;
    public final WebView signupAgreementPrivacyWebview;
    public final TextView signupAgreementTermsCheckTextView1;
    public final TextView signupAgreementTermsCheckTextView2;
    public final CheckBox signupAgreementTermsCheckbox;
    public final TextView signupAgreementTermsTitleTextView;
    public final FrameLayout signupAgreementTermsView;
    public final WebView signupAgreementTermsWebView;
    public final TextView signupAgreementTitleTextView;

    /**
     * The parameter order must match the order the subclass passes views in. Several parameters
     * share a type (two Buttons, two CheckBoxes, two WebViews), so a swap would compile and
     * silently bind the wrong view.
     */
    protected ActivitySignupagreementBinding(Object _bindingComponent, View _root, int _localFieldCount, Button signupAgreementCancelButton, ImageButton signupAgreementCloseButton, Button signupAgreementConfirmButton, TextView signupAgreementPrivacyCheckTextView1, TextView signupAgreementPrivacyCheckTextView2, CheckBox signupAgreementPrivacyCheckbox, TextView signupAgreementPrivacyTitleTextView, FrameLayout signupAgreementPrivacyView, WebView signupAgreementPrivacyWebview, TextView signupAgreementTermsCheckTextView1, TextView signupAgreementTermsCheckTextView2, CheckBox signupAgreementTermsCheckbox, TextView signupAgreementTermsTitleTextView, FrameLayout signupAgreementTermsView, WebView signupAgreementTermsWebView, TextView signupAgreementTitleTextView) {
        // The local field count is passed through to ViewDataBinding; the concrete binding passes
        // 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.signupAgreementCancelButton = signupAgreementCancelButton;
        this.signupAgreementCloseButton = signupAgreementCloseButton;
        this.signupAgreementConfirmButton = signupAgreementConfirmButton;
        this.signupAgreementPrivacyCheckTextView1 = signupAgreementPrivacyCheckTextView1;
        this.signupAgreementPrivacyCheckTextView2 = signupAgreementPrivacyCheckTextView2;
        this.signupAgreementPrivacyCheckbox = signupAgreementPrivacyCheckbox;
        this.signupAgreementPrivacyTitleTextView = signupAgreementPrivacyTitleTextView;
        this.signupAgreementPrivacyView = signupAgreementPrivacyView;
        this.signupAgreementPrivacyWebview = signupAgreementPrivacyWebview;
        this.signupAgreementTermsCheckTextView1 = signupAgreementTermsCheckTextView1;
        this.signupAgreementTermsCheckTextView2 = signupAgreementTermsCheckTextView2;
        this.signupAgreementTermsCheckbox = signupAgreementTermsCheckbox;
        this.signupAgreementTermsTitleTextView = signupAgreementTermsTitleTextView;
        this.signupAgreementTermsView = signupAgreementTermsView;
        this.signupAgreementTermsWebView = signupAgreementTermsWebView;
        this.signupAgreementTitleTextView = signupAgreementTitleTextView;
    }

    /**
     * The implementation stores the activity, sets its dirty bit and requests a rebind.
     */
    public abstract void setActivity(@Nullable SignUpAgreementActivity activity);

    /**
     * Returns null until setActivity has been called.
     */
    @Nullable
    public SignUpAgreementActivity getActivity() { return mActivity; }

    @NonNull
    public static ActivitySignupagreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless the app installs one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySignupagreementBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither attached nor given container layout
        // parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());

    }
    @Deprecated
    @NonNull
    public static ActivitySignupagreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id fixes which binding class ViewDataBinding instantiates.
        return ViewDataBinding.<ActivitySignupagreementBinding>inflateInternal(inflater, R.layout.activity_signupagreement, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ActivitySignupagreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and false leave the returned root detached.
        return ViewDataBinding.<ActivitySignupagreementBinding>inflateInternal(inflater, R.layout.activity_signupagreement, null, false, bindingComponent);
    }
    @NonNull
    public static ActivitySignupagreementBinding bind(@NonNull View view) {
        // Wraps an already inflated view, such as a content view set by the activity itself.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @Nullable
    public static ActivitySignupagreementBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast depends on the view having been inflated from activity_signupagreement; the
        // result is annotated nullable.
        return (ActivitySignupagreementBinding)bind(bindingComponent, view, R.layout.activity_signupagreement);
    }
}
