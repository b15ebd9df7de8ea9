/*
 * Exposes the live screen's five views as public final fields and offers static factories that
 * either inflate twice_activity_live or wrap a view already inflated from it. Each short overload
 * adds DataBindingUtil's default component and delegates to a deprecated overload that takes an
 * explicit component. That overload passes the layout id to ViewDataBinding's helpers, which build
 * the concrete subclass. The constructor assigns the fields once, so callers read views directly
 * instead of searching the tree.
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
 * Binding for the twice_activity_live layout (portrait and landscape).
 */
public abstract class TwiceActivityLiveBinding extends ViewDataBinding {
  @NonNull
  public final androidx.fragment.app.FragmentContainerView chatViewFrame;

  @NonNull
  public final android.widget.Button liveLockedButton;

  @NonNull
  public final android.view.View liveLockedView;

  @NonNull
  public final androidx.fragment.app.FragmentContainerView livePlayerFragment;

  @NonNull
  public final android.widget.ProgressBar liveProgress;

  /**
   * The subclass passes the views already cast, in superclass field order, and passes 0 for
   * _localFieldCount because no observable fields are tracked.
   */
  protected TwiceActivityLiveBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.fragment.app.FragmentContainerView chatViewFrame, android.widget.Button liveLockedButton, android.view.View liveLockedView, androidx.fragment.app.FragmentContainerView livePlayerFragment, android.widget.ProgressBar liveProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatViewFrame = chatViewFrame;
    this.liveLockedButton = liveLockedButton;
    this.liveLockedView = liveLockedView;
    this.livePlayerFragment = livePlayerFragment;
    this.liveProgress = liveProgress;
  }

  @NonNull
  public static TwiceActivityLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TwiceActivityLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters for the tree's top view.
    return ViewDataBinding.<TwiceActivityLiveBinding>inflateInternal(inflater, R.layout.twice_activity_live, root, attachToRoot, component);
  }

  @NonNull
  public static TwiceActivityLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TwiceActivityLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false returns a detached tree whose top view gets no layout
    // parameters from a parent.
    return ViewDataBinding.<TwiceActivityLiveBinding>inflateInternal(inflater, R.layout.twice_activity_live, null, false, component);
  }

  public static TwiceActivityLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TwiceActivityLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create for view, and the result is cast to
    // this type.
    return (TwiceActivityLiveBinding)bind(component, view, R.layout.twice_activity_live);
  }
}
