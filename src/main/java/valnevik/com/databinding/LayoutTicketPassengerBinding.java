/*
 * Wraps the passenger-row layout, whose root is itself the only bound view, so rootView and
 * passengerName hold the same TextView. Both inflate overloads end in bind, which checks the root
 * for null and casts it.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnevik.R;

public final class LayoutTicketPassengerBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView passengerName;

  public LayoutTicketPassengerBinding(@NonNull TextView rootView, @NonNull TextView passengerName) {
    this.rootView = rootView;
    this.passengerName = passengerName;
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTicketPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTicketPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ticket_passenger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTicketPassengerBinding bind(@NonNull View rootView) {
    // The explicit check makes a null root fail with the message rootView before the cast is
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException; no id lookup takes place.
    TextView passengerName = (TextView) rootView;

    return new LayoutTicketPassengerBinding((TextView) rootView, passengerName);
  }
}
