/*
 * Wraps the airline-picker filter layout in an object that exposes its CoordinatorLayout root, the
 * airlines container, the apply button, the dismiss image and the all-airlines check box. Both
 * inflate methods end in bind. bind looks up six children in a fixed order and throws with the
 * resource name of the first one absent. On success the fields are set once and never change.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.valnevik.R;

public final class FragmentFiltersAirlinePickerBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout airlinesLayout;

  @NonNull
  public final AppCompatButton applyButton;

  @NonNull
  public final ImageView dismissImage;

  @NonNull
  public final AppCompatCheckBox filterAllAirlinesCheckBox;

  /**
   * container, coordinator and filtersTitle are verified by bind but dropped here, so no field
   * reaches them.
   */
  public FragmentFiltersAirlinePickerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout airlinesLayout, @NonNull AppCompatButton applyButton,
      @NonNull LinearLayout container, @NonNull CoordinatorLayout coordinator,
      @NonNull ImageView dismissImage, @NonNull AppCompatCheckBox filterAllAirlinesCheckBox,
      @NonNull TextView filtersTitle) {
    this.rootView = rootView;
    this.airlinesLayout = airlinesLayout;
    this.applyButton = applyButton;
    this.dismissImage = dismissImage;
    this.filterAllAirlinesCheckBox = filterAllAirlinesCheckBox;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFiltersAirlinePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFiltersAirlinePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches through addView only on request, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_filters_airline_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFiltersAirlinePickerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    // Every step writes id before looking the view up. For example, if container is missing,
    // airlines_layout and apply_button have already passed and id equals R.id.container when the
    // break fires, so the message names container.
    missingId: {
      id = R.id.airlines_layout;
      LinearLayout airlinesLayout = (LinearLayout) rootView.findViewById(id);
      if (airlinesLayout == null) {
        break missingId;
      }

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

      // coordinator is the root cast to CoordinatorLayout with no lookup; a root of another type
      // fails with ClassCastException.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.dismiss_image;
      ImageView dismissImage = (ImageView) rootView.findViewById(id);
      if (dismissImage == null) {
        break missingId;
      }

      id = R.id.filter_all_airlines_check_box;
      // A view with this id that is not an AppCompatCheckBox fails the cast instead of producing
      // the missing-view message.
      AppCompatCheckBox filterAllAirlinesCheckBox = (AppCompatCheckBox) rootView.findViewById(id);
      if (filterAllAirlinesCheckBox == null) {
        break missingId;
      }

      id = R.id.filters_title;
      TextView filtersTitle = (TextView) rootView.findViewById(id);
      if (filtersTitle == null) {
        break missingId;
      }

      return new FragmentFiltersAirlinePickerBinding((CoordinatorLayout) rootView, airlinesLayout,
          applyButton, container, coordinator, dismissImage, filterAllAirlinesCheckBox,
          filtersTitle);
    }
    // Reached only through a break, so id always holds the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
