/*
 * Looks up the children of the time-filter layout and keeps them as final fields: a direction row
 * with icon and label, location text, and a time row with its info text and a SimpleRangeView
 * slider. Callers get an instance either from inflate, which inflates the layout and then
 * delegates to bind, or by calling bind on a view they already inflated. The private constructor
 * is reached only through bind, so every instance holds all seven child views non-null.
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

import me.drararex.simplerangeview.SimpleRangeView;

import com.valnevik.R;

/**
 * Holds the views of layout_filter_time_picker under a LinearLayout root.
 */
public final class LayoutFilterTimePickerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout directionLayout;

  @NonNull
  public final ImageView directionImage;

  @NonNull
  public final TextView directionType;

  @NonNull
  public final TextView locationInfo;

  @NonNull
  public final LinearLayout timePickerLayout;

  @NonNull
  public final TextView timeInfo;

  @NonNull
  public final SimpleRangeView timeRangeBar;

  private LayoutFilterTimePickerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout directionLayout, @NonNull ImageView directionImage, @NonNull TextView directionType, @NonNull TextView locationInfo, @NonNull LinearLayout timePickerLayout, @NonNull TextView timeInfo, @NonNull SimpleRangeView timeRangeBar) {
    this.rootView = rootView;
    this.directionLayout = directionLayout;
    this.directionImage = directionImage;
    this.directionType = directionType;
    this.locationInfo = locationInfo;
    this.timePickerLayout = timePickerLayout;
    this.timeInfo = timeInfo;
    this.timeRangeBar = timeRangeBar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout parameters; attaching
    // is done by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_filter_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterTimePickerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so when a view is absent the break leaves
    // id naming exactly that view for the error below; lookups stop at the first miss.
    missingId: {
      id = R.id.direction_layout;
      LinearLayout directionLayout = rootView.findViewById(id);
      if (directionLayout == null) {
        break missingId;
      }

      id = R.id.direction_image;
      ImageView directionImage = rootView.findViewById(id);
      if (directionImage == null) {
        break missingId;
      }

      id = R.id.direction_type;
      TextView directionType = rootView.findViewById(id);
      if (directionType == null) {
        break missingId;
      }

      id = R.id.location_info;
      TextView locationInfo = rootView.findViewById(id);
      if (locationInfo == null) {
        break missingId;
      }

      id = R.id.time_picker_layout;
      LinearLayout timePickerLayout = rootView.findViewById(id);
      if (timePickerLayout == null) {
        break missingId;
      }

      id = R.id.time_info;
      TextView timeInfo = rootView.findViewById(id);
      if (timeInfo == null) {
        break missingId;
      }

      id = R.id.time_range_bar;
      SimpleRangeView timeRangeBar = rootView.findViewById(id);
      if (timeRangeBar == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutFilterTimePickerBinding((LinearLayout) rootView, directionLayout, directionImage, directionType, locationInfo, timePickerLayout, timeInfo, timeRangeBar);
    }
    // Turns the numeric id into its resource name, in the form package:id/time_range_bar, so the
    // exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
