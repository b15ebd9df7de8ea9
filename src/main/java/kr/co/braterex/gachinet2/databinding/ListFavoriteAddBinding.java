/*
 * Exposes the list_favorite_add row as a typed binding with a stock name text view and one
 * bindable SimpleStockMaster item. The static inflate and bind methods create it through the data
 * binding library. A concrete subclass implements setItem, which displays a value derived from the
 * item.
 */
package kr.co.braterex.gachinet2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.kr.braterex.master.master.model.SimpleStockMaster;

import kr.co.braterex.gachinet2.R;

public abstract class ListFavoriteAddBinding extends ViewDataBinding {
  /**
   * Found by the stock_name_text id. The item's text goes to a different view in the concrete
   * binding, not to this one.
   */
  @NonNull
  public final TextView stockNameText;

  /**
   * Null until setItem runs; getItem returns the stored value unchanged.
   */
  @Bindable
  protected SimpleStockMaster mItem;

  /**
   * The view argument fills a final field, so the reference never changes for the life of the
   * binding.
   */
  protected ListFavoriteAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView stockNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stockNameText = stockNameText;
  }

  public abstract void setItem(@Nullable SimpleStockMaster item);

  @Nullable
  public SimpleStockMaster getItem() {
    return mItem;
  }

  /**
   * Passing the parent with attachToRoot false lets the row take layout params from that parent
   * without being added to it.
   */
  @NonNull
  public static ListFavoriteAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListFavoriteAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListFavoriteAddBinding>inflateInternal(inflater, R.layout.list_favorite_add, root, attachToRoot, component);
  }

  @NonNull
  public static ListFavoriteAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListFavoriteAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListFavoriteAddBinding>inflateInternal(inflater, R.layout.list_favorite_add, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from list_favorite_add.
   */
  public static ListFavoriteAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListFavoriteAddBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListFavoriteAddBinding)bind(component, view, R.layout.list_favorite_add);
  }
}
