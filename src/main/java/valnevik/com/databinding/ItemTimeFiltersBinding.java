/*
 * Holds an item_time_filters layout with a linear root, arrival and departure containers, their
 * time text views and a departure image. bind resolves six child ids in a fixed order, from
 * arrival_layout to flight_icon, and leaves the block at the first one not found, so the exception
 * names it. Only when all six are found does it build the holder, casting the root to
 * LinearLayout.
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

import com.valnevik.R;

public final class ItemTimeFiltersBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout arrivalLayout;

  @NonNull
  public final TextView arrivalTimeList;

  @NonNull
  public final ImageView departureImage;

  @NonNull
  public final LinearLayout departureLayout;

  @NonNull
  public final TextView departureTimeList;

  public ItemTimeFiltersBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout arrivalLayout, @NonNull TextView arrivalTimeList,
      @NonNull ImageView departureImage, @NonNull LinearLayout departureLayout,
      @NonNull TextView departureTimeList, @NonNull ImageView flightIcon,
      @NonNull LinearLayout itemTimeFilters) {
    this.rootView = rootView;
    this.arrivalLayout = arrivalLayout;
    this.arrivalTimeList = arrivalTimeList;
    this.departureImage = departureImage;
    this.departureLayout = departureLayout;
    this.departureTimeList = departureTimeList;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout params during inflation; a true attachToParent adds
    // the view here and so needs a non-null parent.
    View root = inflater.inflate(R.layout.item_time_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeFiltersBinding bind(@NonNull View rootView) {
    // The labeled block sends each failed lookup to one shared throw, with id holding the last id
    // tried.
    int id;
    missingId: {
      id = R.id.arrival_layout;
      LinearLayout arrivalLayout = rootView.findViewById(id);
      if (arrivalLayout == null) {
        break missingId;
      }

      id = R.id.arrival_time_list;
      TextView arrivalTimeList = rootView.findViewById(id);
      if (arrivalTimeList == null) {
        break missingId;
      }

      id = R.id.departure_image;
      ImageView departureImage = rootView.findViewById(id);
      if (departureImage == null) {
        break missingId;
      }

      id = R.id.departure_layout;
      LinearLayout departureLayout = rootView.findViewById(id);
      if (departureLayout == null) {
        break missingId;
      }

      id = R.id.departure_time_list;
      TextView departureTimeList = rootView.findViewById(id);
      if (departureTimeList == null) {
        break missingId;
      }

      // This lookup is required like the others: if flight_icon is absent, bind throws even though
      // all five earlier views exist.
      id = R.id.flight_icon;
      ImageView flightIcon = rootView.findViewById(id);
      if (flightIcon == null) {
        break missingId;
      }

      LinearLayout itemTimeFilters = (LinearLayout) rootView;
      return new ItemTimeFiltersBinding((LinearLayout) rootView, arrivalLayout, arrivalTimeList,
          departureImage, departureLayout, departureTimeList, flightIcon, itemTimeFilters);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
