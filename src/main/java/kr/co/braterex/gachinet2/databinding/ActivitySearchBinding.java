/*
 * Declares the binding for the search layout: public references to its list view and search field,
 * the bound SearchActivity, and static entry points that inflate or bind that layout. A subclass
 * fills the fields and implements setActivity.
 */
package kr.co.braterex.gachinet2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.braterex.gachinet2.R;
import kr.co.braterex.gachinet2.presentations.favorite.SearchActivity;

public abstract class ActivitySearchBinding extends ViewDataBinding {
    public final ListView listView;
    public final EditText searchEditText;
  // variables
    @Bindable
    protected SearchActivity mActivity;

    /**
     * _localFieldCount tells the base class how many observable slots the concrete binding will
     * register.
     */
    protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ListView listView
        , EditText searchEditText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.searchEditText = searchEditText;
    }
    /**
     * Implementations store the activity and request a rebind so that bound values depending on it
     * are refreshed.
     */
    public abstract void setActivity(SearchActivity Activity);
    public SearchActivity getActivity() {
        return mActivity;
    }
    /**
     * The overloads without a component use DataBindingUtil's default component. The deprecated
     * overloads take one explicitly, and all of them inflate R.layout.activity_search.
     */
    public static ActivitySearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivitySearchBinding)inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
    }
    public static ActivitySearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySearchBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivitySearchBinding)inflateInternal(inflater, R.layout.activity_search, null, false, component);
    }
    /**
     * Attaches to a view already inflated from that layout instead of inflating a new one.
     */
    public static ActivitySearchBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySearchBinding bind(View view, Object component) {
        return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
    }
}
