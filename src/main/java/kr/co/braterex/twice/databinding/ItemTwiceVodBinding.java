/*
 * Binds one VOD list row: typed fields for its button, thumbnail, title and time views, plus an
 * observable isPlaying flag that the concrete binding turns into the title's typeface. Callers
 * obtain an instance from the static factories, which inflate item_twice_vod or wrap an existing
 * root through ViewDataBinding, and then hand in the flag with setIsPlaying. After that, set calls
 * on the same ObservableBoolean reach the view without another setter call.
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
 * Binding for the item_twice_vod layout.
 */
public abstract class ItemTwiceVodBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button itemClickButton;

  @NonNull
  public final android.widget.ImageView vodListThumbnail;

  /**
   * The title is also the target of the isPlaying expression, which only changes its typeface.
   */
  @NonNull
  public final android.widget.TextView vodListTitle;

  @NonNull
  public final android.widget.TextView vodMasterTime;

  @NonNull
  public final android.widget.ImageView vodMasterTimeIcon;

  @NonNull
  public final android.widget.TextView vodMasterTimeText;

  /**
   * Kept here so getIsPlaying can read it; setIsPlaying in the subclass assigns it and registers a
   * listener on it.
   */
  @Bindable
  protected androidx.databinding.ObservableBoolean mIsPlaying;

  /**
   * Views are set once, in the listed argument order, and never reassigned. Several share a type,
   * so a misordered call would still compile.
   */
  protected ItemTwiceVodBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button itemClickButton, android.widget.ImageView vodListThumbnail, android.widget.TextView vodListTitle, android.widget.TextView vodMasterTime, android.widget.ImageView vodMasterTimeIcon, android.widget.TextView vodMasterTimeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemClickButton = itemClickButton;
    this.vodListThumbnail = vodListThumbnail;
    this.vodListTitle = vodListTitle;
    this.vodMasterTime = vodMasterTime;
    this.vodMasterTimeIcon = vodMasterTimeIcon;
    this.vodMasterTimeText = vodMasterTimeText;
  }

  /**
   * The concrete binding stores the flag, listens to it and schedules a rebind. Null is accepted
   * and renders the title as not playing.
   */
  public abstract void setIsPlaying(@Nullable androidx.databinding.ObservableBoolean isPlaying);

  @Nullable
  public androidx.databinding.ObservableBoolean getIsPlaying() {
    // Returns the object last passed to setIsPlaying, or null before any call.
    return mIsPlaying;
  }

  @NonNull
  public static ItemTwiceVodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Takes the default component from DataBindingUtil, then calls the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTwiceVodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A root with attachToRoot true attaches the row. False uses root only for layout parameters.
    return ViewDataBinding.<ItemTwiceVodBinding>inflateInternal(inflater, R.layout.item_twice_vod, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTwiceVodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTwiceVodBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached, with no parent.
    return ViewDataBinding.<ItemTwiceVodBinding>inflateInternal(inflater, R.layout.item_twice_vod, null, false, component);
  }

  public static ItemTwiceVodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTwiceVodBinding bind(@NonNull View view, @Nullable Object component) {
    // Keyed by item_twice_vod, so view should be that layout's root.
    return (ItemTwiceVodBinding)bind(component, view, R.layout.item_twice_vod);
  }
}
