/*
 * Gives typed access to the emoji chat item layout and its two named views, a TextView and an
 * ImageView. Callers create it through inflate, which goes to ViewDataBinding.inflateInternal with
 * R.layout.twice_item_emoji_chat, or attach it through bind to a root that already exists. The
 * subclass finds both views and passes them to the protected constructor in the order the
 * parameters are declared. Scheduling and dirty state come from ViewDataBinding.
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
 * Binding for the twice_item_emoji_chat layout.
 */
public abstract class TwiceItemEmojiChatBinding extends ViewDataBinding {
  /**
   * Final and set only by the constructor, so the reference never changes after binding.
   */
  @NonNull
  public final android.widget.TextView chatTextView;

  @NonNull
  public final android.widget.ImageView imageView3;

  /**
   * The parameter order is chatTextView, then imageView3. The subclass must pass the views in this
   * order, or the casts in its constructor would fail.
   */
  protected TwiceItemEmojiChatBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView chatTextView, android.widget.ImageView imageView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatTextView = chatTextView;
    this.imageView3 = imageView3;
  }

  /**
   * Uses the default component. root only supplies layout params unless attachToRoot is true.
   */
  @NonNull
  public static TwiceItemEmojiChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TwiceItemEmojiChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TwiceItemEmojiChatBinding>inflateInternal(inflater, R.layout.twice_item_emoji_chat, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the inflated root's layout_ attributes stay unresolved until it is
   * added to a container.
   */
  @NonNull
  public static TwiceItemEmojiChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TwiceItemEmojiChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TwiceItemEmojiChatBinding>inflateInternal(inflater, R.layout.twice_item_emoji_chat, null, false, component);
  }

  /**
   * view must be the root of a twice_item_emoji_chat tree, because the lookup is keyed by that
   * layout id.
   */
  public static TwiceItemEmojiChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TwiceItemEmojiChatBinding bind(@NonNull View view, @Nullable Object component) {
    return (TwiceItemEmojiChatBinding)bind(component, view, R.layout.twice_item_emoji_chat);
  }
}
