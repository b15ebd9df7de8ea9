/*
 * Gives typed access to the close button and live icon of the fragment_live_chat_tab layout, plus
 * static factories to obtain an instance. Inflating goes through ViewDataBinding.inflateInternal
 * and wrapping an existing view goes through ViewDataBinding.bind, both keyed by the layout's
 * resource id. The concrete binding built there fills the two fields through the protected
 * constructor.
 */
package kr.co.braterex.twice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.braterex.twice.R;

/**
 * Binding for the fragment_live_chat_tab layout.
 */
public abstract class FragmentLiveChatTabBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button chatCloseDown;

  @NonNull
  public final android.widget.ImageView chatLiveIcon;

  /**
   * The two views are set once and never reassigned. A subclass supplies them in
   * Button-then-ImageView order.
   */
  protected FragmentLiveChatTabBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button chatCloseDown, android.widget.ImageView chatLiveIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatCloseDown = chatCloseDown;
    this.chatLiveIcon = chatLiveIcon;
  }

  @NonNull
  public static FragmentLiveChatTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and hands off to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveChatTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root, attachToRoot true adds the tree to root. False keeps it detached while
    // root still shapes its layout parameters.
    return ViewDataBinding.<FragmentLiveChatTabBinding>inflateInternal(inflater, R.layout.fragment_live_chat_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveChatTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveChatTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the result is detached.
    return ViewDataBinding.<FragmentLiveChatTabBinding>inflateInternal(inflater, R.layout.fragment_live_chat_tab, null, false, component);
  }

  public static FragmentLiveChatTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveChatTabBinding bind(@NonNull View view, @Nullable Object component) {
    // Looked up by fragment_live_chat_tab, so view should be the root inflated from that layout.
    return (FragmentLiveChatTabBinding)bind(component, view, R.layout.fragment_live_chat_tab);
  }
}
