/*
 * Gives typed access to the list_exploration_child_header row, which has a chart button and two
 * bindable values: an ExplorationDataManager.ExplorationData item and the ExplorationStarFragment
 * that receives clicks. Callers get an instance from the static inflate or bind methods, which all
 * go through the data binding library with this layout. A concrete subclass implements setItem and
 * setFragment, which store the value and schedule a rebind. The getters return whatever was last
 * stored.
 */
package kr.co.braterex.gachinet2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.braterex.gachinet2.R;
import kr.co.braterex.gachinet2.modules.ExplorationDataManager;
import kr.co.braterex.gachinet2.presentations.exploration.sub.ExplorationStarFragment;

public abstract class ListExplorationChildHeaderBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout chartButton;

  /**
   * Null until setItem runs. The concrete binding copies it into the view tags on each rebind.
   */
  @Bindable
  protected ExplorationDataManager.ExplorationData mItem;

  /**
   * Read when a click happens rather than captured when set, so replacing it redirects later
   * clicks without a rebind.
   */
  @Bindable
  protected ExplorationStarFragment mFragment;

  /**
   * The single view argument fills the final chartButton field, so the reference never changes for
   * the life of the binding.
   */
  protected ListExplorationChildHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout chartButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartButton = chartButton;
  }

  public abstract void setItem(@Nullable ExplorationDataManager.ExplorationData item);

  @Nullable
  public ExplorationDataManager.ExplorationData getItem() {
    return mItem;
  }

  public abstract void setFragment(@Nullable ExplorationStarFragment fragment);

  @Nullable
  public ExplorationStarFragment getFragment() {
    return mFragment;
  }

  /**
   * Passing the parent with attachToRoot false lets the row take layout params from that parent
   * without being added to it, the usual form inside a list adapter.
   */
  @NonNull
  public static ListExplorationChildHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListExplorationChildHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListExplorationChildHeaderBinding>inflateInternal(inflater, R.layout.list_exploration_child_header, root, attachToRoot, component);
  }

  @NonNull
  public static ListExplorationChildHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the root view's layout params cannot be resolved against a container when the
   * row is inflated.
   */
  @NonNull
  @Deprecated
  public static ListExplorationChildHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListExplorationChildHeaderBinding>inflateInternal(inflater, R.layout.list_exploration_child_header, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from list_exploration_child_header, for example one
   * kept by a view holder.
   */
  @NonNull
  public static ListExplorationChildHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListExplorationChildHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListExplorationChildHeaderBinding)bind(component, view, R.layout.list_exploration_child_header);
  }
}
