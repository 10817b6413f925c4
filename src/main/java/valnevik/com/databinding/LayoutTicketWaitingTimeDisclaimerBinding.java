/*
 * Binds the waiting-time disclaimer layout: a LinearLayout root holding a duration TextView and a
 * title TextView. inflate expands the layout and optionally attaches it. bind then looks up both
 * children and, if either is absent, fails with the resource name of the missing id.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnevik.R;

public final class LayoutTicketWaitingTimeDisclaimerBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView disclaimerDuration;

  @NonNull
  public final TextView disclaimerTitle;

  public LayoutTicketWaitingTimeDisclaimerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView disclaimerDuration, @NonNull TextView disclaimerTitle) {
    this.rootView = rootView;
    this.disclaimerDuration = disclaimerDuration;
    this.disclaimerTitle = disclaimerTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTicketWaitingTimeDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ticket_waiting_time_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTicketWaitingTimeDisclaimerBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so a missing view can be named in the exception.
    int id;
    // Duration is looked up first, so when both views are absent the exception names
    // disclaimer_duration.
    missingId: {
      id = R.id.disclaimer_duration;
      // A view under this id that is not a TextView throws ClassCastException on assignment,
      // rather than being reported as missing.
      TextView disclaimerDuration = rootView.findViewById(id);
      if (disclaimerDuration == null) {
        break missingId;
      }

      id = R.id.disclaimer_title;
      TextView disclaimerTitle = rootView.findViewById(id);
      if (disclaimerTitle == null) {
        break missingId;
      }

      // The root is cast only after both children are found; a root that is not a LinearLayout
      // throws ClassCastException.
      return new LayoutTicketWaitingTimeDisclaimerBinding((LinearLayout) rootView,
          disclaimerDuration, disclaimerTitle);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
