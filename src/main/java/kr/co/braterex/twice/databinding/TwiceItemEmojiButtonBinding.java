/*
 * Gives typed access to the emoji button item layout and the static ways to obtain it. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.twice_item_emoji_button,
 * and every bind overload looks up an already inflated root with that same layout id. The concrete
 * subclass finds the image view and passes it to the protected constructor. Dirty tracking and
 * rebind scheduling come from ViewDataBinding.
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
 * Binding for the twice_item_emoji_button layout.
 */
public abstract class TwiceItemEmojiButtonBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and final, so it names the same view for the whole life of the
   * binding.
   */
  @NonNull
  public final android.widget.ImageView imageView2;

  /**
   * _localFieldCount is how many observable fields the binding watches; the subclass passes 0.
   */
  protected TwiceItemEmojiButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imageView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView2 = imageView2;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot false the root takes its layout
   * params from root but is not added to it.
   */
  @NonNull
  public static TwiceItemEmojiButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TwiceItemEmojiButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TwiceItemEmojiButtonBinding>inflateInternal(inflater, R.layout.twice_item_emoji_button, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes do not become layout params until
   * the view is added to a container.
   */
  @NonNull
  public static TwiceItemEmojiButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TwiceItemEmojiButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TwiceItemEmojiButtonBinding>inflateInternal(inflater, R.layout.twice_item_emoji_button, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from twice_item_emoji_button, because the lookup
   * is keyed by that layout id.
   */
  public static TwiceItemEmojiButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TwiceItemEmojiButtonBinding bind(@NonNull View view, @Nullable Object component) {
    return (TwiceItemEmojiButtonBinding)bind(component, view, R.layout.twice_item_emoji_button);
  }
}
