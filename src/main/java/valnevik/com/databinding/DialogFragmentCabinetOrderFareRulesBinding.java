/*
 * Binds a fare-rules dialog layout whose root is a CoordinatorLayout and exposes the container
 * LinearLayout and the dismiss ImageView. inflate inflates the layout detached and optionally
 * appends it to parent. Both inflate and bind reach the constructor only after container,
 * dismiss_image, dragger_image and header_title are all found. The first id that fails to resolve
 * is reported in a NullPointerException.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.valnevik.R;

public final class DialogFragmentCabinetOrderFareRulesBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView dismissImage;

  /**
   * Six views come in, but only rootView, container and dismissImage are stored. mainLayout is the
   * same object as rootView.
   */
  public DialogFragmentCabinetOrderFareRulesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout container, @NonNull CoordinatorLayout mainLayout,
      @NonNull ImageView dismissImage, @NonNull ImageView draggerImage,
      @NonNull TextView headerTitle) {
    this.rootView = rootView;
    this.container = container;
    this.dismissImage = dismissImage;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentCabinetOrderFareRulesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentCabinetOrderFareRulesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating with attach false lets the inflater build layout params from
    // the parent without adding the view twice.
    View root = inflater.inflate(R.layout.dialog_fragment_cabinet_order_fare_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentCabinetOrderFareRulesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it runs, so a break always leaves id pointing at the view that
    // was not found.
    missingId: {
      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // mainLayout is the root itself rather than the result of a lookup, so it needs no null
      // check. The cast throws ClassCastException if the root is not a CoordinatorLayout.
      CoordinatorLayout mainLayout = (CoordinatorLayout) rootView;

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

      // header_title is checked last. If it is absent, bind throws even when every earlier view
      // was found.
      id = R.id.header_title;
      TextView headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      return new DialogFragmentCabinetOrderFareRulesBinding((CoordinatorLayout) rootView, container,
          mainLayout, dismissImage, draggerImage, headerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
