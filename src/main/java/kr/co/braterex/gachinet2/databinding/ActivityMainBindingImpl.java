/*
 * Binds the main screen layout to a MainActivity, a LiveItem and the login state held by
 * LoginModule.getInstance(). Setters and observable-field callbacks OR bits into mDirtyFlags under
 * a lock and request a rebind. executeBindings later snapshots and clears those bits, recomputes
 * only the values whose inputs changed and writes them into the views. Bit 0x1 tracks the nickname
 * field, 0x2 the logged-in flag, 0x4 the activity, 0x8 the live item and 0x10 a full refresh.
 * Clicks and check changes arrive through numbered callback objects and are routed by id to
 * methods on the current activity, so they do nothing while no activity is set.
 */
package kr.co.braterex.gachinet2.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.drawerlayout.widget.DrawerLayout;

import kr.co.braterex.gachinet2.R;
import kr.co.braterex.gachinet2.common.AppPreference;
import kr.co.braterex.gachinet2.generated.callback.OnCheckedChangeListener;
import kr.co.braterex.gachinet2.generated.callback.OnCheckedChangeListener1;
import kr.co.braterex.gachinet2.generated.callback.OnClickListener;
import kr.co.braterex.gachinet2.modules.InitializeManager;
import kr.co.braterex.gachinet2.modules.LoginModule;
import kr.co.braterex.gachinet2.presentations.MainActivity;
import kr.co.braterex.gachinet2.presentations.broadcast.live.LiveItem;

/**
 * Implements the three listener interfaces so that each numbered callback object made in the
 * constructor can forward its event into one of the _internalCallback methods below.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding implements OnCheckedChangeListener1.Listener, OnClickListener.Listener, OnCheckedChangeListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives layout ids of views that carry no bound values fixed slots 20 to 30 of the
        // bindings array; slots 0 to 19 hold the views that carry bound values, which is why the
        // constructor reads from both ranges.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_baseLayout, 20);
        sViewsWithIds.put(R.id.tool_bar_layout, 21);
        sViewsWithIds.put(R.id.tool_bar_exploration_button, 22);
        sViewsWithIds.put(R.id.tool_bar_favorite_button, 23);
        sViewsWithIds.put(R.id.tool_bar_chart_button, 24);
        sViewsWithIds.put(R.id.tool_bar_board_button, 25);
        sViewsWithIds.put(R.id.content_layout, 26);
        sViewsWithIds.put(R.id.broadcast_thumbnail, 27);
        sViewsWithIds.put(R.id.drawer_menu_layout, 28);
        sViewsWithIds.put(R.id.pushBroadcastLoading, 29);
        sViewsWithIds.put(R.id.progressBar, 30);
    }
    /**
     * Starts with every bit set, but the constructor calls invalidateAll, which replaces it with
     * the full-refresh bit 0x10, so the first executeBindings writes every view.
     */
    private long mDirtyFlags = -1L;
    // views
    private final TextView mboundView10;
    /**
     * The mboundView fields hold views that get bound listeners, texts or check states but have no
     * public field in ActivityMainBinding, so they are kept here for executeBindings.
     */
    private final TextView mboundView15;
    private final CheckBox mboundView16;
    private final TextView mboundView17;
    private final CheckBox mboundView18;
    private final TextView mboundView19;
    private final RelativeLayout mboundView8;
    // listeners
    private final RadioGroup.OnCheckedChangeListener mCallback1;
    /**
     * Each callback wraps one numeric source id, and here the number in the field name matches the
     * id given in the constructor; the _internalCallback switches use that id to pick the activity
     * method.
     */
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback8;
    private final CompoundButton.OnCheckedChangeListener mCallback9;
    private final View.OnClickListener mCallback10;
    private final CompoundButton.OnCheckedChangeListener mCallback11;

    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 31 is the size of the bindings array, covering slots 0 to 30 that mapBindings fills from
        // the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed to the superclass is the number of observable slots this binding registers:
        // slot 0 for the user nickname and slot 1 for the logged-in flag, matching
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[9]
            , (ImageView) bindings[5]
            , (ImageView) bindings[27]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (FrameLayout) bindings[26]
            , (DrawerLayout) bindings[0]
            , (LinearLayout) bindings[28]
            , (FrameLayout) bindings[20]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (ImageView) bindings[2]
            , (ProgressBar) bindings[30]
            , (LinearLayout) bindings[29]
            , (RadioButton) bindings[25]
            , (RadioButton) bindings[24]
            , (RadioButton) bindings[22]
            , (RadioButton) bindings[23]
            , (LinearLayout) bindings[21]
            , (RadioGroup) bindings[1]
            );
        // Clears the tags that mapBindings used to find each bound view, so those views end up
        // with a null tag.
        this.broadcastLayout.setTag(null);
        this.broadcastMasterNick.setTag(null);
        this.broadcastMoveIcon.setTag(null);
        this.broadcastState.setTag(null);
        this.broadcastTime.setTag(null);
        this.broadcastTitle.setTag(null);
        this.drawerLayout.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (CheckBox) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (CheckBox) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView8 = (RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.menuJoinButton.setTag(null);
        this.menuLoginButton.setTag(null);
        this.menuLoginTitleText1.setTag(null);
        this.menuLoginTitleText2.setTag(null);
        this.navigationDrawerButton.setTag(null);
        this.toolBarRadioGroup.setTag(null);
        // Stores this binding on the root view so that the binding can later be looked up from
        // that view.
        setRootTag(root);
        // listeners
        mCallback11 = new OnCheckedChangeListener1(this, 11);
        mCallback6 = new OnClickListener(this, 6);
        mCallback2 = new OnClickListener(this, 2);
        mCallback9 = new OnCheckedChangeListener1(this, 9);
        mCallback5 = new OnClickListener(this, 5);
        mCallback1 = new OnCheckedChangeListener(this, 1);
        mCallback8 = new OnClickListener(this, 8);
        mCallback4 = new OnClickListener(this, 4);
        mCallback10 = new OnClickListener(this, 10);
        mCallback7 = new OnClickListener(this, 7);
        mCallback3 = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags with 0x10 instead of ORing it in; every section of executeBindings
        // tests that bit, so the next pass recomputes everything.
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        if (1 == variableId) {
            setActivity((MainActivity) variable);
        }
        else if (8 == variableId) {
            setLiveItem((LiveItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(MainActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 0x8 triggers the live-item section of executeBindings. With a null item that section
     * sets the four texts to null and shows the icon_vod drawable.
     */
    @Override
    public void setLiveItem(LiveItem LiveItem) {
        this.mLiveItem = LiveItem;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoginModuleInstanceUserNickName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeLoginModuleInstanceGachinetLogined((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole observable value, sets bit 0x1; any other property id
     * is ignored and returns false.
     */
    private boolean onChangeLoginModuleInstanceUserNickName(ObservableField<String> LoginModuleInstanceUserNickName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule as the nickname handler but sets bit 0x2, which also refreshes the
     * join button and the first login title.
     */
    private boolean onChangeLoginModuleInstanceGachinetLogined(ObservableBoolean LoginModuleInstanceGachinetLogined, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost. From here on only
        // the local copy is tested and extended.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainActivity activity = mActivity;
        LiveItem liveItem = mLiveItem;
        LoginModule loginModuleInstance = null;
        boolean loginModuleInstanceGachinetLogined = false;
        int menuJoinButtonVisibility = 0;
        String menuLoginTitle1 = null;
        String versionNameString = null;
        String liveItemNickName = null;
        Drawable liveItemStateDrawable = null;
        String liveItemTime = null;
        String liveItemSubject = null;
        String loginModuleInstanceUserNickName1 = null;
        String menuLoginTitle2 = null;

        // Mask 0x13 covers a full refresh, a login-flag change or a nickname change. All three
        // need the current logged-in value, which is read here and registered in slot 1 so that
        // later changes call onFieldChange.
        if ((dirtyFlags & 0x13L) != 0) {

                // read LoginModule.getInstance()
                loginModuleInstance = LoginModule.getInstance();

                // read LoginModule.getInstance().gachinetLogined
                ObservableBoolean gachinetLogined = null;
                // A null instance or field leaves the flag false, which gives the logged-out texts
                // and a visible join button.
                if (loginModuleInstance != null) {
                    gachinetLogined = loginModuleInstance.getGachinetLogined();
                }
            updateRegistration(1, gachinetLogined);

            if (gachinetLogined != null) {
                // read LoginModule.getInstance().gachinetLogined.get()
                loginModuleInstanceGachinetLogined = gachinetLogined.get();
            }
            // Bits 0x20 to 0x1000 only record which side of a condition was taken. They are set on
            // the local copy and never stored back, and 0x100 is the only one of them tested
            // later.
            if ((dirtyFlags & 0x12L) != 0) {
                if(loginModuleInstanceGachinetLogined) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
            }
            // Bit 0x100 marks the logged-in case, the only case in which the nickname field is
            // read below. For example, a nickname change (0x1) while logged out sets 0x80 instead,
            // and the nickname is skipped.
            if ((dirtyFlags & 0x13L) != 0) {
                if(loginModuleInstanceGachinetLogined) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // These two values depend only on the login flag, so mask 0x12 leaves them alone when
            // only the nickname changed. menuLoginTitle1 chooses one of two fixed labels by that
            // flag.
            if ((dirtyFlags & 0x12L) != 0) {
                // the join button is hidden while logged in
                menuJoinButtonVisibility = ((loginModuleInstanceGachinetLogined) ? (View.GONE) : (View.VISIBLE));
                menuLoginTitle1 = ((loginModuleInstanceGachinetLogined) ? ("가치넷 로그아웃") : ("가치넷 로그인"));
            }
        }
        // The version string is read only on a full refresh, because nothing else marks it dirty.
        if ((dirtyFlags & 0x10L) != 0) {

                // read InitializeManager.getVersionNameString()
                versionNameString = InitializeManager.getVersionNameString();
        }
        // Runs on a full refresh or a new live item. With a null item all four strings stay null
        // and the live flag stays false.
        if ((dirtyFlags & 0x18L) != 0) {
            boolean liveItemIsLive = false;

            if (liveItem != null) {
                // read LiveItem.getTime()
                liveItemTime = liveItem.getTime();
                // read LiveItem.getSubject()
                liveItemSubject = liveItem.getSubject();
                // read LiveItem.isLive()
                liveItemIsLive = liveItem.isLive();
                // read LiveItem.getNickName()
                liveItemNickName = liveItem.getNickName();
            }
            // Records the branch taken, and the state icon is then loaded through the
            // broadcastState view's context: icon_live when isLive() is true, otherwise icon_vod.
            if ((dirtyFlags & 0x18L) != 0) {
                if(liveItemIsLive) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

            // read LiveItem.isLive() ? @drawable/icon_live : @drawable/icon_vod
            liveItemStateDrawable = AppCompatResources.getDrawable(this.broadcastState.getContext(), ((liveItemIsLive) ? (R.drawable.icon_live) : (R.drawable.icon_vod)));
        }
        // Runs only when 0x100 was set above, that is, when logged in during a pass triggered by
        // 0x13. Slot 0 is registered only here, so a logged-out pass leaves the earlier
        // registration unchanged.
        if ((dirtyFlags & 0x100L) != 0) {

                // read LoginModule.getInstance().userNickName
                ObservableField<String> loginModuleInstanceUserNickName = null;
                if (loginModuleInstance != null) {
                    loginModuleInstanceUserNickName = loginModuleInstance.getUserNickName();
                }
            updateRegistration(0, loginModuleInstanceUserNickName);

            if (loginModuleInstanceUserNickName != null) {
                // read LoginModule.getInstance().userNickName.get()
                loginModuleInstanceUserNickName1 = loginModuleInstanceUserNickName.get();
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // When logged in, the second title shows the nickname, which is null if the field or
            // its value is missing; otherwise it is a fixed prompt. For example, logged in with
            // nickname "abc", the title is "abc".
            menuLoginTitle2 = ((loginModuleInstanceGachinetLogined) ? (loginModuleInstanceUserNickName1) : ("폭등주식의 비밀에 로그인합니다."));
        }
        // Listeners and the two checkbox states read from preferences are applied only on a full
        // refresh, so later preference changes show only after invalidateAll runs again.
        if ((dirtyFlags & 0x10L) != 0) {

            this.broadcastLayout.setOnClickListener(mCallback3);
            this.broadcastMoveIcon.setOnClickListener(mCallback5);
            this.mboundView10.setOnClickListener(mCallback6);
            this.mboundView15.setOnClickListener(mCallback8);
            // The SMS checkbox is checked unless the stored string is exactly "false"; any other
            // stored value leaves it checked.
            CompoundButtonBindingAdapter.setChecked(this.mboundView16, !"false".equals(AppPreference.getString("smsNotification")));
            // Passing a null inverse listener means a toggle is not written back to any bound
            // value; it reaches the activity only through the source-id-9 callback.
            CompoundButtonBindingAdapter.setListeners(this.mboundView16, mCallback9, (androidx.databinding.InverseBindingListener)null);
            this.mboundView17.setOnClickListener(mCallback10);
            CompoundButtonBindingAdapter.setChecked(this.mboundView18, AppPreference.getBoolean("shakyActiveState"));
            CompoundButtonBindingAdapter.setListeners(this.mboundView18, mCallback11, (androidx.databinding.InverseBindingListener)null);
            TextViewBindingAdapter.setText(this.mboundView19, versionNameString);
            this.mboundView8.setOnClickListener(mCallback4);
            this.menuLoginButton.setOnClickListener(mCallback7);
            this.navigationDrawerButton.setOnClickListener(mCallback2);
            RadioGroupBindingAdapter.setListeners(this.toolBarRadioGroup, mCallback1, (androidx.databinding.InverseBindingListener)null);
        }
        // Writes the live-item values computed above; a null string leaves the text view empty.
        if ((dirtyFlags & 0x18L) != 0) {

            TextViewBindingAdapter.setText(this.broadcastMasterNick, liveItemNickName);
            ImageViewBindingAdapter.setImageDrawable(this.broadcastState, liveItemStateDrawable);
            TextViewBindingAdapter.setText(this.broadcastTime, liveItemTime);
            TextViewBindingAdapter.setText(this.broadcastTitle, liveItemSubject);
        }
        // The join button and the first title follow only the login flag, while the second title
        // also follows the nickname, hence masks 0x12 and 0x13.
        if ((dirtyFlags & 0x12L) != 0) {

            this.menuJoinButton.setVisibility(menuJoinButtonVisibility);
            TextViewBindingAdapter.setText(this.menuLoginTitleText1, menuLoginTitle1);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            TextViewBindingAdapter.setText(this.menuLoginTitleText2, menuLoginTitle2);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnCheckedChanged1(int sourceId , CompoundButton callbackArg_0, boolean callbackArg_1) {
        // Source id 9 is the SMS checkbox and 11 the shake-option checkbox. With no activity set
        // the event is dropped, but the checkbox keeps its new checked state.
        MainActivity activity = mActivity;

        switch(sourceId) {
            case 9: {
                if (activity != null) {
                    activity.toggleSNSNoti(callbackArg_0, callbackArg_1);
                }
                break;
            }
            case 11: {
                if (activity != null) {
                    activity.setShakyOption(callbackArg_1);
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Click ids map as follows: 3 is the broadcast layout; 4, 5 and 6 are three views that all
        // call broadcastButtonAction; 7 is login, 8 signup and 10 the favorites reset. Id 2 needs
        // no activity.
        MainActivity activity = mActivity;

        switch(sourceId) {
            case 2: {
                // Opens the drawer on the menu layout held in the base binding.
                if (drawerLayout != null) {
                    drawerLayout.openDrawer(drawerMenuLayout);
                }
                break;
            }
            case 3: {
                if (activity != null) {
                    activity.broadcastMasterButtonAction();
                }
                break;
            }
            case 4: {
                if (activity != null) {
                    activity.broadcastButtonAction();
                }
                break;
            }
            case 5: {
                if (activity != null) {
                    activity.broadcastButtonAction();
                }
                break;
            }
            case 6: {
                if (activity != null) {
                    activity.broadcastButtonAction();
                }
                break;
            }
            case 7: {
                if (activity != null) {
                    activity.loginButtonAction();
                }
                break;
            }
            case 8: {
                if (activity != null) {
                    activity.signupButtonAction();
                }
                break;
            }
            case 10: {
                if (activity != null) {
                    activity.resetFavorite();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , RadioGroup callbackArg_0, int callbackArg_1) {
        // Only the tool bar radio group uses this path, so sourceId is not checked; the group and
        // the newly checked id go straight to the activity.
        MainActivity activity = mActivity;

        if (activity != null) {
            activity.updateRadioButton(callbackArg_0, callbackArg_1);
        }
    }
}
