/*
 * Holds the views of an item_cabinet_exchange_status_header layout: header title and description,
 * a state image, two buttons inside a buttons layout, containers for flights and tickets, and
 * texts for new tickets and surcharge calculations. inflate creates the tree without attaching it,
 * optionally adds it to parent, and passes it to bind. bind resolves the ten child IDs one by one
 * in field order. The first lookup that returns null ends the search and becomes a
 * NullPointerException naming that resource, so the constructor only ever receives found views.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnevik.R;

public final class ItemCabinetExchangeStatusHeaderBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final Button extraButton;

  @NonNull
  public final LinearLayout flightsContainer;

  @NonNull
  public final TextView headerDescription;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView newTickets;

  @NonNull
  public final ImageView stateImage;

  @NonNull
  public final TextView surchargeCalculations;

  @NonNull
  public final LinearLayout ticketsLayout;

  public ItemCabinetExchangeStatusHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull Button actionButton, @NonNull LinearLayout buttonsLayout,
      @NonNull Button extraButton, @NonNull LinearLayout flightsContainer,
      @NonNull TextView headerDescription, @NonNull TextView headerTitle,
      @NonNull TextView newTickets, @NonNull ImageView stateImage,
      @NonNull TextView surchargeCalculations, @NonNull LinearLayout ticketsLayout) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.buttonsLayout = buttonsLayout;
    this.extraButton = extraButton;
    this.flightsContainer = flightsContainer;
    this.headerDescription = headerDescription;
    this.headerTitle = headerTitle;
    this.newTickets = newTickets;
    this.stateImage = stateImage;
    this.surchargeCalculations = surchargeCalculations;
    this.ticketsLayout = ticketsLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCabinetExchangeStatusHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the new root rather than parent, and that root is
    // the view bind must receive.
    View root = inflater.inflate(R.layout.item_cabinet_exchange_status_header, parent, false);
    // Attaching on request requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCabinetExchangeStatusHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so the message after the block names the
    // right view. For example, if only tickets_layout is missing, the nine earlier lookups succeed
    // and the error names tickets_layout.
    missingId: {
      id = R.id.action_button;
      // The casts are not checked against the layout. A view with this ID that is not a Button
      // throws a ClassCastException rather than the missing-view error.
      Button actionButton = (Button) rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      LinearLayout buttonsLayout = (LinearLayout) rootView.findViewById(id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.extra_button;
      Button extraButton = (Button) rootView.findViewById(id);
      if (extraButton == null) {
        break missingId;
      }

      id = R.id.flights_container;
      LinearLayout flightsContainer = (LinearLayout) rootView.findViewById(id);
      if (flightsContainer == null) {
        break missingId;
      }

      id = R.id.header_description;
      TextView headerDescription = (TextView) rootView.findViewById(id);
      if (headerDescription == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = (TextView) rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.new_tickets;
      TextView newTickets = (TextView) rootView.findViewById(id);
      if (newTickets == null) {
        break missingId;
      }

      id = R.id.state_image;
      // state_image must resolve to an ImageView or a subclass for this cast to pass.
      ImageView stateImage = (ImageView) rootView.findViewById(id);
      if (stateImage == null) {
        break missingId;
      }

      id = R.id.surcharge_calculations;
      TextView surchargeCalculations = (TextView) rootView.findViewById(id);
      if (surchargeCalculations == null) {
        break missingId;
      }

      id = R.id.tickets_layout;
      LinearLayout ticketsLayout = (LinearLayout) rootView.findViewById(id);
      if (ticketsLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The cast runs only after all ten child lookups have
      // passed.
      return new ItemCabinetExchangeStatusHeaderBinding((LinearLayout) rootView, actionButton,
          buttonsLayout, extraButton, flightsContainer, headerDescription, headerTitle, newTickets,
          stateImage, surchargeCalculations, ticketsLayout);
    }
    // Reached only through a break. getResourceName can itself throw a Resources.NotFoundException
    // if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
