/*
 * Gives direct references to the apply button, dismiss image and sort options container of the
 * fragment_sort layout. Both inflate overloads inflate the layout unattached, optionally add it to
 * a parent, and delegate to bind. bind checks five IDs and the CoordinatorLayout root in fixed
 * order. It throws naming the first ID that is not found. The container and drag image are
 * required but not kept as fields.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.valnevik.R;

public final class FragmentSortBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton applyButton;

  @NonNull
  public final ImageView dismissImage;

  @NonNull
  public final LinearLayout sortLayout;

  /**
   * Only rootView, applyButton, dismissImage and sortLayout are stored. container, rootLayout and
   * draggerImage are accepted but not kept.
   */
  public FragmentSortBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton applyButton, @NonNull LinearLayout container,
      @NonNull CoordinatorLayout rootLayout, @NonNull ImageView dismissImage,
      @NonNull ImageView draggerImage, @NonNull LinearLayout sortLayout) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.dismissImage = dismissImage;
    this.sortLayout = sortLayout;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the root handed to bind is the layout itself.
    // The parent is used only for layout parameters and, if requested, addView.
    View root = inflater.inflate(R.layout.fragment_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSortBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup records its ID before searching, so a break leaves id naming the missing view.
    missingId: {
      id = R.id.apply_button;
      AppCompatButton applyButton = rootView.findViewById(id);
      if (applyButton == null) {
        break missingId;
      }

      // The container must be present for binding to succeed, even though the holder has no field
      // for it.
      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // The cast follows the apply_button and container checks. A non-CoordinatorLayout root
      // throws ClassCastException before the remaining three IDs are looked up.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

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

      id = R.id.sort_layout;
      LinearLayout sortLayout = rootView.findViewById(id);
      if (sortLayout == null) {
        break missingId;
      }

      return new FragmentSortBinding((CoordinatorLayout) rootView, applyButton, container,
          rootLayout, dismissImage, draggerImage, sortLayout);
    }
    // Converting the ID to its resource name gives a readable entry name in the exception instead
    // of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
