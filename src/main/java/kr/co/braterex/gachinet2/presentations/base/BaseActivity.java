/*
 * Gives each screen a data-binding layout tied to a view model. onCreate inflates the subclass's
 * layout, binds the view model to the subclass's binding variable and applies the bindings at
 * once. Subclasses supply the layout id, the binding variable id and the view model through three
 * abstract getters. Helpers for hiding the keyboard, closing the loading dialog and checking or
 * requesting runtime permissions sit alongside.
 */
package kr.co.braterex.gachinet2.presentations.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseActivity<T extends ViewDataBinding, V extends BaseViewModel>
        extends AppCompatActivity {

    private T mViewDataBinding;

    private V mViewModel;

    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        performDataBinding();
    }

    private void performDataBinding() {
        mViewDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        // Keeps a view model that is already held; otherwise asks the subclass for one through
        // getViewModel.
        this.mViewModel = mViewModel == null ? getViewModel() : mViewModel;
        mViewDataBinding.setVariable(getBindingVariable(), mViewModel);
        // Applies the bindings now, so the first frame shows the view model's state instead of
        // waiting for the next frame.
        mViewDataBinding.executePendingBindings();
    }

    public boolean isNetworkConnected() {
        return false;
    }

    public void hideKeyboard() {
        View view = this.getCurrentFocus();
        // Without a focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    //현재 사용자의 토큰 만료시에 api 호출 액티비티는 finish를 진행함
    public void openActivityOnTokenExpire() {
        finish();
    }

    public void showLoading() {
        hideLoading();

    }

    public void hideLoading() {
        // Cancels the dialog only when one exists and is showing.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.cancel();
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    public T getViewDataBinding() {
        return mViewDataBinding;
    }

    public void requestPermissionsSafely(String[] permissions, int requestCode) { //권한 요청
        // Runtime permission requests exist only from API 23 (M); on older devices this does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permissions, requestCode);
        }
    }

    public boolean hasPermission(String permission) { //권한 체크
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
        // Below API 23, permissions are granted at install time, so any permission counts as held.
        return true;
    }

    public abstract int getBindingVariable();

    @LayoutRes
    public abstract int getLayoutId();

    public abstract V getViewModel();
}
