/*
 * Declares the view handles and the two bindable values of activity_main, plus the ways to obtain
 * a binding for that layout. Every view field is final and set once by the constructor, in the
 * order of its parameters. mActivity and mLiveItem are written only through the abstract setters a
 * subclass supplies and are read back by the getters. The inflate and bind factories all use the
 * default binding component and cast the result to this type.
 */
package kr.co.braterex.gachinet2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import kr.co.braterex.gachinet2.R;
import kr.co.braterex.gachinet2.presentations.MainActivity;
import kr.co.braterex.gachinet2.presentations.broadcast.live.LiveItem;

/**
 * Binding for activity_main: the drawer, tool bar tabs, broadcast banner and menu views; holds the
 * MainActivity and the banner's LiveItem.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout broadcastLayout;
    @NonNull
    public final TextView broadcastMasterNick;
    @NonNull
    public final ImageView broadcastMoveIcon;
    @NonNull
    public final ImageView broadcastState;
    @NonNull
    public final ImageView broadcastThumbnail;
    @NonNull
    public final TextView broadcastTime;
    @NonNull
    public final TextView broadcastTitle;
    @NonNull
    public final FrameLayout contentLayout;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final LinearLayout drawerMenuLayout;
    @NonNull
    public final FrameLayout mainBaseLayout;
    @NonNull
    public final LinearLayout menuJoinButton;
    @NonNull
    public final LinearLayout menuLoginButton;
    @NonNull
    public final TextView menuLoginTitleText1;
    @NonNull
    public final TextView menuLoginTitleText2;
    @NonNull
    public final ImageView navigationDrawerButton;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final LinearLayout pushBroadcastLoading;
    /**
     * Each tab button is held apart from toolBarRadioGroup, so it can be reached without looking
     * it up in the group.
     */
    @NonNull
    public final RadioButton toolBarBoardButton;
    @NonNull
    public final RadioButton toolBarChartButton;
    @NonNull
    public final RadioButton toolBarExplorationButton;
    @NonNull
    public final RadioButton toolBarFavoriteButton;
    @NonNull
    public final LinearLayout toolBarLayout;
    @NonNull
    public final RadioGroup toolBarRadioGroup;
    /**
     * Null until setActivity is called; protected so the subclass setter can store it.
     */
    @Bindable
    protected MainActivity mActivity;
    /**
     * Same rule as mActivity: null until setLiveItem gives it a value.
     */
    @Bindable
    protected LiveItem mLiveItem;

    /**
     * Arguments must come in exactly this order, since each one is stored in the field of the same
     * name; the first three go straight to ViewDataBinding.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout broadcastLayout
            , TextView broadcastMasterNick
            , ImageView broadcastMoveIcon
            , ImageView broadcastState
            , ImageView broadcastThumbnail
            , TextView broadcastTime
            , TextView broadcastTitle
            , FrameLayout contentLayout
            , DrawerLayout drawerLayout
            , LinearLayout drawerMenuLayout
            , FrameLayout mainBaseLayout
            , LinearLayout menuJoinButton
            , LinearLayout menuLoginButton
            , TextView menuLoginTitleText1
            , TextView menuLoginTitleText2
            , ImageView navigationDrawerButton
            , ProgressBar progressBar
            , LinearLayout pushBroadcastLoading
            , RadioButton toolBarBoardButton
            , RadioButton toolBarChartButton
            , RadioButton toolBarExplorationButton
            , RadioButton toolBarFavoriteButton
            , LinearLayout toolBarLayout
            , RadioGroup toolBarRadioGroup
    ) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.broadcastLayout = broadcastLayout;
        this.broadcastMasterNick = broadcastMasterNick;
        this.broadcastMoveIcon = broadcastMoveIcon;
        this.broadcastState = broadcastState;
        this.broadcastThumbnail = broadcastThumbnail;
        this.broadcastTime = broadcastTime;
        this.broadcastTitle = broadcastTitle;
        this.contentLayout = contentLayout;
        this.drawerLayout = drawerLayout;
        this.drawerMenuLayout = drawerMenuLayout;
        this.mainBaseLayout = mainBaseLayout;
        this.menuJoinButton = menuJoinButton;
        this.menuLoginButton = menuLoginButton;
        this.menuLoginTitleText1 = menuLoginTitleText1;
        this.menuLoginTitleText2 = menuLoginTitleText2;
        this.navigationDrawerButton = navigationDrawerButton;
        this.progressBar = progressBar;
        this.pushBroadcastLoading = pushBroadcastLoading;
        this.toolBarBoardButton = toolBarBoardButton;
        this.toolBarChartButton = toolBarChartButton;
        this.toolBarExplorationButton = toolBarExplorationButton;
        this.toolBarFavoriteButton = toolBarFavoriteButton;
        this.toolBarLayout = toolBarLayout;
        this.toolBarRadioGroup = toolBarRadioGroup;
    }

    /**
     * Left to the subclass; getActivity only returns what the setter stored.
     */
    public abstract void setActivity(@Nullable MainActivity activity);

    @Nullable
    public MainActivity getActivity() {
        return mActivity;
    }

    /**
     * Like setActivity, implemented by the subclass, and paired with getLiveItem.
     */
    public abstract void setLiveItem(@Nullable LiveItem liveItem);

    @Nullable
    public LiveItem getLiveItem() {
        return mLiveItem;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Attaches the inflated activity_main to root only when attachToRoot is true;
        // inflateInternal returns a general ViewDataBinding, hence the cast.
        return (ActivityMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout's root layout parameters are not applied and the view is left
        // unattached.
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding bind(@NonNull View view) {
        // Binds an already inflated activity_main hierarchy instead of inflating a new one.
        return (ActivityMainBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_main);
    }
}
