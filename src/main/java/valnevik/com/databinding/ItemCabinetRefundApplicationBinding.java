/*
 * Binds the item_cabinet_refund_application layout: a LinearLayout root with three nested
 * LinearLayouts for flights, passengers and reasons, and a SegmentedControlWidget with id tabs.
 * inflate creates the tree and passes the root to bind. bind looks up the four children in a fixed
 * order and returns a holder with final references, or throws on the first child that is missing.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnevik.R;
import com.galnemex.views.SegmentedControlWidget;

public final class ItemCabinetRefundApplicationBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout flightsLayout;

  @NonNull
  public final LinearLayout passengersLayout;

  @NonNull
  public final LinearLayout reasonsLayout;

  /**
   * The field is typed as SegmentedControlWidget, so the view with id tabs must be that class or a
   * subclass for bind's cast to succeed.
   */
  @NonNull
  public final SegmentedControlWidget tabs;

  public ItemCabinetRefundApplicationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flightsLayout, @NonNull LinearLayout passengersLayout,
      @NonNull LinearLayout reasonsLayout, @NonNull SegmentedControlWidget tabs) {
    this.rootView = rootView;
    this.flightsLayout = flightsLayout;
    this.passengersLayout = passengersLayout;
    this.reasonsLayout = reasonsLayout;
    this.tabs = tabs;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCabinetRefundApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root and uses parent only for layout
    // params. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_cabinet_refund_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCabinetRefundApplicationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to that child. Example: if reasons_layout is
    // missing, flights_layout and passengers_layout are found, id becomes reasons_layout, and tabs
    // is never looked up.
    missingId: {
      id = R.id.flights_layout;
      LinearLayout flightsLayout = (LinearLayout) rootView.findViewById(id);
      if (flightsLayout == null) {
        break missingId;
      }

      id = R.id.passengers_layout;
      LinearLayout passengersLayout = (LinearLayout) rootView.findViewById(id);
      if (passengersLayout == null) {
        break missingId;
      }

      id = R.id.reasons_layout;
      LinearLayout reasonsLayout = (LinearLayout) rootView.findViewById(id);
      if (reasonsLayout == null) {
        break missingId;
      }

      // A view with id tabs of another type throws ClassCastException here rather than the
      // missing-view error.
      id = R.id.tabs;
      SegmentedControlWidget tabs = (SegmentedControlWidget) rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      // The root is cast without a check, so the layout's top element must be a LinearLayout.
      return new ItemCabinetRefundApplicationBinding((LinearLayout) rootView, flightsLayout,
          passengersLayout, reasonsLayout, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
