/*
 * Abstract binding for the dialog_permission layout. It exposes the layout's 28 id-bearing views
 * as public final fields and has no bindable variables, so callers set texts and listeners on the
 * views themselves. The views fall into a header (titleIcon, title, titleDescription), five rows
 * named space, phone, mic, contact and push, two dividers, a description title and text, and
 * grantButton. The protected constructor only stores the views handed in by the subclass. The
 * static inflate and bind factories all resolve through ViewDataBinding with the dialog_permission
 * layout id.
 */
package kr.co.braterex.gachinet2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.braterex.gachinet2.R;

public abstract class DialogPermissionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView contactDescription;

  /**
   * contactIcon is the contact row's only image view. The mic, phone, push and space rows repeat
   * the same shape: one AppCompatImageView icon plus title, option and description texts.
   */
  @NonNull
  public final AppCompatImageView contactIcon;

  @NonNull
  public final AppCompatTextView contactOption;

  @NonNull
  public final AppCompatTextView contactTitle;

  /**
   * descriptionTitle and descriptionText, unlike title and titleDescription, take slots 26 and 27
   * in the subclass's id map, after divider2.
   */
  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView descriptionTitle;

  /**
   * divider1 and divider2 are typed as plain View, so only View methods such as setVisibility are
   * available without a cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * The only button among the fields; this binding attaches no listener to it.
   */
  @NonNull
  public final AppCompatButton grantButton;

  @NonNull
  public final AppCompatTextView micDescription;

  @NonNull
  public final AppCompatImageView micIcon;

  @NonNull
  public final AppCompatTextView micOption;

  @NonNull
  public final AppCompatTextView micTitle;

  @NonNull
  public final AppCompatTextView phoneDescription;

  @NonNull
  public final AppCompatImageView phoneIcon;

  @NonNull
  public final AppCompatTextView phoneOption;

  @NonNull
  public final AppCompatTextView phoneTitle;

  @NonNull
  public final AppCompatTextView pushDescription;

  @NonNull
  public final AppCompatImageView pushIcon;

  @NonNull
  public final AppCompatTextView pushOption;

  @NonNull
  public final AppCompatTextView pushTitle;

  @NonNull
  public final AppCompatTextView spaceDescription;

  @NonNull
  public final AppCompatImageView spaceIcon;

  @NonNull
  public final AppCompatTextView spaceOption;

  @NonNull
  public final AppCompatTextView spaceTitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView titleDescription;

  @NonNull
  public final AppCompatImageView titleIcon;

  /**
   * Parameters are in alphabetical order of field name, not layout order. Most share the type
   * AppCompatTextView, so a subclass that passes two of them in swapped positions still compiles
   * but fills the wrong fields.
   */
  protected DialogPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView contactDescription, AppCompatImageView contactIcon,
      AppCompatTextView contactOption, AppCompatTextView contactTitle,
      AppCompatTextView descriptionText, AppCompatTextView descriptionTitle, View divider1,
      View divider2, AppCompatButton grantButton, AppCompatTextView micDescription,
      AppCompatImageView micIcon, AppCompatTextView micOption, AppCompatTextView micTitle,
      AppCompatTextView phoneDescription, AppCompatImageView phoneIcon,
      AppCompatTextView phoneOption, AppCompatTextView phoneTitle,
      AppCompatTextView pushDescription, AppCompatImageView pushIcon,
      AppCompatTextView pushOption, AppCompatTextView pushTitle,
      AppCompatTextView spaceDescription, AppCompatImageView spaceIcon,
      AppCompatTextView spaceOption, AppCompatTextView spaceTitle, AppCompatTextView title,
      AppCompatTextView titleDescription, AppCompatImageView titleIcon) {
    // _localFieldCount is passed through unchanged; the subclass supplies 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.contactDescription = contactDescription;
    this.contactIcon = contactIcon;
    this.contactOption = contactOption;
    this.contactTitle = contactTitle;
    this.descriptionText = descriptionText;
    this.descriptionTitle = descriptionTitle;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.grantButton = grantButton;
    this.micDescription = micDescription;
    this.micIcon = micIcon;
    this.micOption = micOption;
    this.micTitle = micTitle;
    this.phoneDescription = phoneDescription;
    this.phoneIcon = phoneIcon;
    this.phoneOption = phoneOption;
    this.phoneTitle = phoneTitle;
    this.pushDescription = pushDescription;
    this.pushIcon = pushIcon;
    this.pushOption = pushOption;
    this.pushTitle = pushTitle;
    this.spaceDescription = spaceDescription;
    this.spaceIcon = spaceIcon;
    this.spaceOption = spaceOption;
    this.spaceTitle = spaceTitle;
    this.title = title;
    this.titleDescription = titleDescription;
    this.titleIcon = titleIcon;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the bind factory below, this needs no cast because the type argument fixes the result
    // type.
    return ViewDataBinding.<DialogPermissionBinding>inflateInternal(inflater, R.layout.dialog_permission, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, leaving placement of the root to the caller.
    return ViewDataBinding.<DialogPermissionBinding>inflateInternal(inflater, R.layout.dialog_permission, null, false, component);
  }

  public static DialogPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPermissionBinding)bind(component, view, R.layout.dialog_permission);
  }
}
