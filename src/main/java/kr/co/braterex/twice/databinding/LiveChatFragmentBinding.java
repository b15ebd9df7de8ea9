/*
 * Collects the chat screen's views as typed fields of one binding: the message list, input box,
 * send button, and the macro and emoji controls. The five emoji fields are @Nullable because they
 * may be absent from the inflated tree, so callers check them before use; the rest are annotated
 * @NonNull. Instances come from the static factories, which inflate live_chat_fragment or wrap an
 * existing root through ViewDataBinding.inflateInternal and ViewDataBinding.bind, keyed by its
 * resource id. The concrete binding then fills every field through the protected constructor.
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
 * Binding for the live_chat_fragment layout (portrait and landscape).
 */
public abstract class LiveChatFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView chatRecyclerView;

  @NonNull
  public final android.widget.EditText editText;

  /**
   * Null when the inflated tree has no view with this id, because its slot in the bindings array
   * then stays empty.
   */
  @Nullable
  public final android.widget.Button emojiButton;

  @Nullable
  public final android.widget.Button emojiClose;

  @Nullable
  public final android.widget.FrameLayout emojiDisplayLayout;

  @Nullable
  public final android.widget.ImageView emojiImageView;

  /**
   * All five emoji fields follow the same null rule, so code touching any emoji view needs a null
   * check first.
   */
  @Nullable
  public final androidx.recyclerview.widget.RecyclerView emojiLayout;

  /**
   * An ImageButton here, unlike the Button of the same name in the macro item binding.
   */
  @NonNull
  public final android.widget.ImageButton macroButton;

  @NonNull
  public final android.widget.Button macroCloseButton;

  @NonNull
  public final android.widget.LinearLayout macroLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView macroRecyclerView;

  @NonNull
  public final android.widget.TextView recentChatTextView;

  @NonNull
  public final android.widget.Button scrollDownButton;

  @NonNull
  public final android.widget.ImageButton sendButton;

  /**
   * Fourteen views arrive in this fixed parameter order. Several share a type, so a subclass that
   * swaps two of them would still compile.
   */
  protected LiveChatFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView chatRecyclerView, android.widget.EditText editText, android.widget.Button emojiButton, android.widget.Button emojiClose, android.widget.FrameLayout emojiDisplayLayout, android.widget.ImageView emojiImageView, androidx.recyclerview.widget.RecyclerView emojiLayout, android.widget.ImageButton macroButton, android.widget.Button macroCloseButton, android.widget.LinearLayout macroLayout, androidx.recyclerview.widget.RecyclerView macroRecyclerView, android.widget.TextView recentChatTextView, android.widget.Button scrollDownButton, android.widget.ImageButton sendButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatRecyclerView = chatRecyclerView;
    this.editText = editText;
    this.emojiButton = emojiButton;
    this.emojiClose = emojiClose;
    this.emojiDisplayLayout = emojiDisplayLayout;
    this.emojiImageView = emojiImageView;
    this.emojiLayout = emojiLayout;
    this.macroButton = macroButton;
    this.macroCloseButton = macroCloseButton;
    this.macroLayout = macroLayout;
    this.macroRecyclerView = macroRecyclerView;
    this.recentChatTextView = recentChatTextView;
    this.scrollDownButton = scrollDownButton;
    this.sendButton = sendButton;
  }

  @NonNull
  public static LiveChatFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Takes DataBindingUtil's default component, then calls the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveChatFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root, attachToRoot true attaches the tree. False only uses root for layout
    // parameters.
    return ViewDataBinding.<LiveChatFragmentBinding>inflateInternal(inflater, R.layout.live_chat_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LiveChatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveChatFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A detached tree with no parent.
    return ViewDataBinding.<LiveChatFragmentBinding>inflateInternal(inflater, R.layout.live_chat_fragment, null, false, component);
  }

  public static LiveChatFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveChatFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Keyed by live_chat_fragment, so view should be that layout's root.
    return (LiveChatFragmentBinding)bind(component, view, R.layout.live_chat_fragment);
  }
}
