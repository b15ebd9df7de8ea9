/*
 * Exposes the views of the fragment_sms layout as final fields: the included login prompt binding,
 * a progress bar and a recycler view. It also holds the SMSFragment variable, which a concrete
 * subclass stores and pushes into the layout. Every static inflate and bind overload ends in
 * ViewDataBinding with the fragment_sms layout id and casts the result. Callers therefore get a
 * ready instance whose setFragment, left abstract here, stores mFragment and schedules a rebind.
 */
package kr.co.braterex.gachinet2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.braterex.gachinet2.R;

/**
 * Binding for the fragment_sms layout. smsLoginLayout is the included login prompt.
 */
public abstract class FragmentSmsBinding extends ViewDataBinding {

    @NonNull
    public final kr.co.braterex.gachinet2.databinding.ViewSmsNeedLoginBinding smsLoginLayout;

    @NonNull
    public final android.widget.ProgressBar smsProgressBar;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView smsRecyclerView;

    /**
     * Written only through the subclass's setFragment and read back by getFragment; it stays null
     * until setFragment is first called.
     */
    @Bindable
    protected kr.co.braterex.gachinet2.presentations.board.SMSFragment mFragment;

    protected FragmentSmsBinding(Object _bindingComponent, View _root, int _localFieldCount, kr.co.braterex.gachinet2.databinding.ViewSmsNeedLoginBinding smsLoginLayout, android.widget.ProgressBar smsProgressBar, androidx.recyclerview.widget.RecyclerView smsRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.smsLoginLayout = smsLoginLayout;
        this.smsProgressBar = smsProgressBar;
        this.smsRecyclerView = smsRecyclerView;
    }

    public abstract void setFragment(@Nullable kr.co.braterex.gachinet2.presentations.board.SMSFragment Fragment);

    @Nullable
    public kr.co.braterex.gachinet2.presentations.board.SMSFragment getFragment() {
        return mFragment;
    }

    /**
     * Supplies the default binding component and keeps the usual inflater contract: with
     * attachToRoot true the inflated view is added to root.
     */
    @NonNull
    public static FragmentSmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes an explicit component; a null component is passed through to inflateInternal
     * unchanged.
     */
    @NonNull
    @Deprecated
    public static FragmentSmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentSmsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sms, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a container itself.
     */
    @NonNull
    public static FragmentSmsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentSmsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sms, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from fragment_sms, using the default component.
     */
    @NonNull
    public static FragmentSmsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSmsBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentSmsBinding) bind(component, view, R.layout.fragment_sms);
    }
}
