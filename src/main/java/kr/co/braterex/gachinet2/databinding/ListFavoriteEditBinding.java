/*
 * Typed binding for the list_favorite_edit row: a drag handle image plus two bindable values, a
 * FavoriteEditActivity.FavoriteEditData item and the FavoriteEditActivity itself. Callers get it
 * from the static inflate or bind methods, which resolve layout list_favorite_edit through the
 * data binding library. A concrete subclass implements setItem and setActivity.
 */
package kr.co.braterex.gachinet2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.braterex.gachinet2.R;
import kr.co.braterex.gachinet2.presentations.favorite.FavoriteEditActivity;

public abstract class ListFavoriteEditBinding extends ViewDataBinding {
  /**
   * Kept as a final field so callers can reach the handle image directly. No bindable value is
   * written to it in this class.
   */
  @NonNull
  public final ImageView dragHandler;

  /**
   * Null until setItem runs; getItem returns the stored value unchanged.
   */
  @Bindable
  protected FavoriteEditActivity.FavoriteEditData mItem;

  /**
   * Null until setActivity runs. getActivity returns this stored value, not the activity that the
   * view's context belongs to.
   */
  @Bindable
  protected FavoriteEditActivity mActivity;

  protected ListFavoriteEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dragHandler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dragHandler = dragHandler;
  }

  public abstract void setItem(@Nullable FavoriteEditActivity.FavoriteEditData item);

  @Nullable
  public FavoriteEditActivity.FavoriteEditData getItem() {
    return mItem;
  }

  public abstract void setActivity(@Nullable FavoriteEditActivity activity);

  @Nullable
  public FavoriteEditActivity getActivity() {
    return mActivity;
  }

  /**
   * Passing the parent with attachToRoot false lets the row take layout params from that parent
   * without being added to it.
   */
  @NonNull
  public static ListFavoriteEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListFavoriteEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListFavoriteEditBinding>inflateInternal(inflater, R.layout.list_favorite_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ListFavoriteEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the inflated root has no container to resolve its layout params against.
   */
  @NonNull
  @Deprecated
  public static ListFavoriteEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListFavoriteEditBinding>inflateInternal(inflater, R.layout.list_favorite_edit, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from list_favorite_edit, for example one kept by a view
   * holder.
   */
  public static ListFavoriteEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListFavoriteEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListFavoriteEditBinding)bind(component, view, R.layout.list_favorite_edit);
  }
}
