/*
 * Wraps the passenger counter layout. The static inflate builds the view tree and hands it to
 * bind. bind looks up the four child views by ID, and the constructor stores them in final fields
 * that callers use directly. Because inflate always goes through bind, a layout that lacks any of
 * these children fails when the binding is created rather than when the view is first used.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import valnevik.com.airflow.search.presentation.views.CounterView;

import com.valnevik.R;

public final class ViewPassengerCounterBinding {
  public final CounterView counterView;

  public final TextView passengerDescriptionText;

  public final TextView passengerDisclaimerText;

  public final TextView passengerTitleText;

  public ViewPassengerCounterBinding(ConstraintLayout rootView, CounterView counterView,
      TextView passengerDescriptionText, TextView passengerDisclaimerText,
      TextView passengerTitleText) {
    this.counterView = counterView;
    this.passengerDescriptionText = passengerDescriptionText;
    this.passengerDisclaimerText = passengerDisclaimerText;
    this.passengerTitleText = passengerTitleText;
  }

  public static ViewPassengerCounterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false and adds the view by hand afterward, so the same bind
    // path runs either way. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.view_passenger_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewPassengerCounterBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.counterView;
      CounterView counterView = rootView.findViewById(id);
      if (counterView == null) {
        break missingId;
      }

      id = R.id.passengerDescriptionText;
      TextView passengerDescriptionText = rootView.findViewById(id);
      if (passengerDescriptionText == null) {
        break missingId;
      }

      id = R.id.passengerDisclaimerText;
      TextView passengerDisclaimerText = rootView.findViewById(id);
      if (passengerDisclaimerText == null) {
        break missingId;
      }

      id = R.id.passengerTitleText;
      TextView passengerTitleText = rootView.findViewById(id);
      if (passengerTitleText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding any other root type throws
      // ClassCastException even when all four children exist.
      return new ViewPassengerCounterBinding((ConstraintLayout) rootView, counterView,
          passengerDescriptionText, passengerDisclaimerText, passengerTitleText);
    }
    // getResourceName turns the failing ID into its full name. For example, a missing title gives
    // a message ending in a name of the form package:id/passengerTitleText, which names the view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
