/*
 * Holds the views of a dialog layout whose root is a CoordinatorLayout: a LinearLayout that
 * contains the applications and a dismiss ImageView. inflate inflates the layout without attaching
 * it, adds the root to parent if asked, and then calls bind. bind returns a holder only after
 * every required id resolves, and otherwise throws naming the first missing one.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.valnevik.R;

public final class DialogFragmentCabinetOrderDetailsApplicationsBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout applicationsLayout;

  @NonNull
  public final ImageView dismissImage;

  /**
   * dragger_image is resolved and passed in, but only the root, applicationsLayout and
   * dismissImage are kept as fields.
   */
  public DialogFragmentCabinetOrderDetailsApplicationsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout applicationsLayout, @NonNull ImageView dismissImage,
      @NonNull ImageView draggerImage) {
    this.rootView = rootView;
    this.applicationsLayout = applicationsLayout;
    this.dismissImage = dismissImage;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentCabinetOrderDetailsApplicationsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not generated, and the view is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentCabinetOrderDetailsApplicationsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_cabinet_order_details_applications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentCabinetOrderDetailsApplicationsBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is applications_layout, dismiss_image, then dragger_image. The first null
    // result ends the block, and id keeps that view's id for the message.
    missingId: {
      id = R.id.applications_layout;
      LinearLayout applicationsLayout = rootView.findViewById(id);
      if (applicationsLayout == null) {
        break missingId;
      }

      id = R.id.dismiss_image;
      ImageView dismissImage = rootView.findViewById(id);
      if (dismissImage == null) {
        break missingId;
      }

      id = R.id.dragger_image;
      ImageView draggerImage = rootView.findViewById(id);
      if (draggerImage == null) {
        break missingId;
      }

      return new DialogFragmentCabinetOrderDetailsApplicationsBinding((CoordinatorLayout) rootView,
          applicationsLayout, dismissImage, draggerImage);
    }
    // getResourceName turns the int id into its full resource name so the exception text is
    // readable. If the id has no resource name, this call throws instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
