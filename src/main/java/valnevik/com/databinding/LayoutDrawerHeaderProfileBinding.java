/*
 * Declares four views of layout_drawer_header_profile as final fields: the LinearLayout that is
 * the layout's root, and three TextViews. LayoutDrawerHeaderProfileBindingImpl passes them in
 * order through the constructor.
 */
package valnevik.com.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Drawer header of a signed-in user: initials, name and e-mail.
 */
public abstract class LayoutDrawerHeaderProfileBinding extends ViewDataBinding {
  /**
   * The subclass fills this from slot 0, so it is the root view itself.
   */
  @NonNull
  public final LinearLayout headerProfile;

  @NonNull
  public final TextView profileImageLabel;

  @NonNull
  public final TextView userEmailLabel;

  @NonNull
  public final TextView userNameLabel;

  /**
   * The views are matched by position, so the subclass must pass them in this order.
   */
  public LayoutDrawerHeaderProfileBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, LinearLayout headerProfile, TextView profileImageLabel, TextView userEmailLabel, TextView userNameLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerProfile = headerProfile;
    this.profileImageLabel = profileImageLabel;
    this.userEmailLabel = userEmailLabel;
    this.userNameLabel = userNameLabel;
  }
}
