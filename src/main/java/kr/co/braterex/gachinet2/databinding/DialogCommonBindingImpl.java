/*
 * Concrete binding for a common dialog layout: a root LinearLayout holding a title TextView, a
 * content TextView, a CheckBox, a cancel TextView, a plain View shown and hidden together with
 * cancel, and a confirm TextView. executeBindings reads every value from the CommonDialog in
 * mDialog when bit 0x1 (dialog set) or 0x2 (full invalidation) is dirty, and attaches listeners
 * only on 0x2. Clicks and checkbox changes go through forwarder objects carrying source ids 1 to
 * 3. These call cancelButtonAction, confirmButtonAction or checkBoxAction on whichever dialog is
 * current at that moment.
 */
package kr.co.braterex.gachinet2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DialogCommonBindingImpl extends DialogCommonBinding implements kr.co.braterex.gachinet2.generated.callback.OnClickListener.Listener, kr.co.braterex.gachinet2.generated.callback.OnCheckedChangeListener1.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.CheckBox mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback41;
    private final android.view.View.OnClickListener mCallback43;
    private final android.view.View.OnClickListener mCallback42;

    public DialogCommonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 bound views fill bindings slots 0 to 6: the root, title, content, checkbox, cancel
        // text, the view tied to cancel, and the confirm text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogCommonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.CheckBox) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new kr.co.braterex.gachinet2.generated.callback.OnClickListener(this, 3);
        mCallback41 = new kr.co.braterex.gachinet2.generated.callback.OnCheckedChangeListener1(this, 1);
        mCallback42 = new kr.co.braterex.gachinet2.generated.callback.OnClickListener(this, 2);
        // Starts with a full invalidation so the first pass sets the texts, visibility, checked
        // state and all three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 alone still refreshes the dialog values, because each 0x3 test in
                // executeBindings matches it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted. Anything else returns false and leaves mDialog
        // unchanged.
        if (2 == variableId) {
            setDialog((kr.co.braterex.gachinet2.common.CommonDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable kr.co.braterex.gachinet2.common.CommonDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // ORed in so a pending full-rebind bit survives. notifyPropertyChanged and
            // requestRebind follow, and the views update on the next binding pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so flags raised while binding schedule another pass
            // rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dialogDoNotShowThisAgain = false;
        java.lang.String dialogConfirmString = null;
        boolean dialogShowDoNotShowAgainButton = false;
        java.lang.String dialogContent = null;
        boolean dialogShowCancel = false;
        int dialogDoNotShowThisAgainCheckBoxAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        java.lang.String dialogTitle = null;
        java.lang.String dialogCancelString = null;
        kr.co.braterex.gachinet2.common.CommonDialog dialog = mDialog;
        int dialogCancelViewVISIBLEDialogCancelViewGONE = 0;
        // Each getter is read only when the dialog is non-null. The defaults are null text and
        // false, so a missing dialog shows empty texts and an unchecked, hidden checkbox.
        if ((dirtyFlags & 0x3L) != 0) {
            // read dialog.doNotShowAgainButtonState
            dialogDoNotShowThisAgain = ((dialog != null) ? dialog.getDoNotShowAgainButtonState() : false);
            // read dialog.confirmString
            dialogConfirmString = ((dialog != null) ? dialog.getConfirmString() : null);
            // read dialog.showDoNotShowAgainButton
            dialogShowDoNotShowAgainButton = ((dialog != null) ? dialog.getShowDoNotShowAgainButton() : false);
            // read dialog.content
            dialogContent = ((dialog != null) ? dialog.getContent() : null);
            // read dialog.showCancel
            dialogShowCancel = ((dialog != null) ? dialog.getShowCancel() : false);
            // read dialog.title
            dialogTitle = ((dialog != null) ? dialog.getTitle() : null);
            // read dialog.cancelString
            dialogCancelString = ((dialog != null) ? dialog.getCancelString() : null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // read dialog.showDoNotShowAgainButton ? View.VISIBLE : View.GONE
            dialogDoNotShowThisAgainCheckBoxAndroidViewViewVISIBLEAndroidViewViewGONE = ((dialogShowDoNotShowAgainButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // read dialog.showCancel ? View.VISIBLE : View.GONE
            dialogCancelViewVISIBLEDialogCancelViewGONE = ((dialogShowCancel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dialogTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dialogContent);
            this.mboundView3.setVisibility(dialogDoNotShowThisAgainCheckBoxAndroidViewViewVISIBLEAndroidViewViewGONE);
            // The adapter changes the box only when the state differs. On passes after the first
            // the listener is already attached, so such a change here also reaches checkBoxAction.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, dialogDoNotShowThisAgain);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dialogCancelString);
            this.mboundView4.setVisibility(dialogCancelViewVISIBLEDialogCancelViewGONE);
            this.mboundView5.setVisibility(dialogCancelViewVISIBLEDialogCancelViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, dialogConfirmString);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The null InverseBindingListener means the binding does not write the checked state
            // back to the dialog. The dialog learns of it only through checkBoxAction.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView3, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback41, (androidx.databinding.InverseBindingListener)null);
            this.mboundView4.setOnClickListener(mCallback42);
            this.mboundView6.setOnClickListener(mCallback43);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // There is no case 1 here: source id 1 belongs to the checkbox and arrives through
            // _internalCallbackOnCheckedChanged1 instead.
            case 2: {
                // localize variables
                kr.co.braterex.gachinet2.common.CommonDialog dialog = mDialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;

                // mDialog is copied to a local first, so the null check and the call see the same
                // object.
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    dialog.cancelButtonAction();
                }
                break;
            }
            case 3: {
                // localize variables
                kr.co.braterex.gachinet2.common.CommonDialog dialog = mDialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;

                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    dialog.confirmButtonAction();
                }
                break;
            }
        }
    }
    public final void _internalCallbackOnCheckedChanged1(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables
        kr.co.braterex.gachinet2.common.CommonDialog dialog = mDialog;
        // dialog != null
        boolean dialogJavaLangObjectNull = false;

        dialogJavaLangObjectNull = (dialog) != (null);
        if (dialogJavaLangObjectNull) {
            // sourceId is not consulted because only the one checkbox uses this listener. The
            // CompoundButton and its new checked state go to checkBoxAction as given.
            dialog.checkBoxAction(callbackArg_0, callbackArg_1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): null
    flag mapping end*/
}
