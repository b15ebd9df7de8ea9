/*
 * Gives typed, final references to the fragment container and the list view of the
 * activity_twice_vod layout, filled once by a concrete subclass's constructor. Every inflate
 * overload without a component forwards to one that takes DataBindingUtil's default component, and
 * those call ViewDataBinding.inflateInternal with this layout's id. bind does the same for a view
 * tree that is already inflated, so callers never look views up by id or cast them.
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
 * Binding for the activity_twice_vod layout (portrait and landscape).
 */
public abstract class ActivityTwiceVodBinding extends ViewDataBinding {
  @NonNull
  public final androidx.fragment.app.FragmentContainerView vodPlayerFragment;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView vodPlayerList;

  /**
   * Protected so that only a concrete binding, which locates the views, can build one.
   */
  protected ActivityTwiceVodBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.fragment.app.FragmentContainerView vodPlayerFragment, androidx.recyclerview.widget.RecyclerView vodPlayerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vodPlayerFragment = vodPlayerFragment;
    this.vodPlayerList = vodPlayerList;
  }

  @NonNull
  public static ActivityTwiceVodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTwiceVodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTwiceVodBinding>inflateInternal(inflater, R.layout.activity_twice_vod, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTwiceVodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTwiceVodBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters until something adds it to a
    // container.
    return ViewDataBinding.<ActivityTwiceVodBinding>inflateInternal(inflater, R.layout.activity_twice_vod, null, false, component);
  }

  public static ActivityTwiceVodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTwiceVodBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTwiceVodBinding)bind(component, view, R.layout.activity_twice_vod);
  }
}
