/*
 * Wraps the time-picker filter layout in an object that exposes its CoordinatorLayout root, the
 * apply button, the dismiss image and the time-picker container. Both inflate methods end in bind.
 * bind checks five children by id in order and throws with the name of the first one it cannot
 * find.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.valnevik.R;

public final class FragmentFiltersTimePickerBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton applyButton;

  @NonNull
  public final ImageView dismissImage;

  @NonNull
  public final LinearLayout timePickerLayout;

  /**
   * container, coordinator and filtersTitle are required by bind but not stored.
   */
  public FragmentFiltersTimePickerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton applyButton, @NonNull LinearLayout container,
      @NonNull CoordinatorLayout coordinator, @NonNull ImageView dismissImage,
      @NonNull TextView filtersTitle, @NonNull LinearLayout timePickerLayout) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.dismissImage = dismissImage;
    this.timePickerLayout = timePickerLayout;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFiltersTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFiltersTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below is the only place the root gets attached, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_filters_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFiltersTimePickerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    // id is assigned before every lookup. For example, a missing time_picker_layout is reached
    // only after the four earlier checks pass, and the break leaves id equal to
    // R.id.time_picker_layout.
    missingId: {
      id = R.id.apply_button;
      AppCompatButton applyButton = (AppCompatButton) rootView.findViewById(id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = (LinearLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // coordinator is just the root cast, with no lookup; a root of another type throws
      // ClassCastException.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.dismiss_image;
      ImageView dismissImage = (ImageView) rootView.findViewById(id);
      if (dismissImage == null) {
        break missingId;
      }

      id = R.id.filters_title;
      TextView filtersTitle = (TextView) rootView.findViewById(id);
      if (filtersTitle == null) {
        break missingId;
      }

      id = R.id.time_picker_layout;
      LinearLayout timePickerLayout = (LinearLayout) rootView.findViewById(id);
      if (timePickerLayout == null) {
        break missingId;
      }

      return new FragmentFiltersTimePickerBinding((CoordinatorLayout) rootView, applyButton,
          container, coordinator, dismissImage, filtersTitle, timePickerLayout);
    }
    // Only a break reaches this line, so the name always matches the view whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
