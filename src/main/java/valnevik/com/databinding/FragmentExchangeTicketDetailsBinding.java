/*
 * Builds an object that holds the exchange-ticket-details layout and requires the layout's root to
 * be a CoordinatorLayout. Both inflate methods end in bind, and callers can also pass an existing
 * root straight to bind. bind looks up each required child by id and throws an error naming the
 * first one that is absent. On success the root and six child views are stored in final fields, so
 * the lookups happen only once.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.valnevik.R;

public final class FragmentExchangeTicketDetailsBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout calculationsContainer;

  @NonNull
  public final LinearLayout calculationsLayout;

  @NonNull
  public final Button exchangeButton;

  @NonNull
  public final LinearLayout flightsContainer;

  @NonNull
  public final TextView totalPrice;

  /**
   * Ten views come in but only seven are kept. rootLayout, draggerImage and headerTitle must exist
   * for bind to succeed, but no field here gives access to them.
   */
  public FragmentExchangeTicketDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView backImage, @NonNull LinearLayout calculationsContainer,
      @NonNull LinearLayout calculationsLayout, @NonNull CoordinatorLayout rootLayout,
      @NonNull ImageView draggerImage, @NonNull Button exchangeButton,
      @NonNull LinearLayout flightsContainer, @NonNull TextView headerTitle,
      @NonNull TextView totalPrice) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.calculationsContainer = calculationsContainer;
    this.calculationsLayout = calculationsLayout;
    this.exchangeButton = exchangeButton;
    this.flightsContainer = flightsContainer;
    this.totalPrice = totalPrice;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExchangeTicketDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExchangeTicketDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view by itself; addView below does that only when asked. So
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_exchange_ticket_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExchangeTicketDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    // Each step sets id before its lookup. A break therefore leaves id naming the view that was
    // not found, and control skips the return and reaches the throw.
    missingId: {
      id = R.id.back_image;
      ImageView backImage = (ImageView) rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.calculations_container;
      LinearLayout calculationsContainer = (LinearLayout) rootView.findViewById(id);
      if (calculationsContainer == null) {
        break missingId;
      }

      id = R.id.calculations_layout;
      LinearLayout calculationsLayout = (LinearLayout) rootView.findViewById(id);
      if (calculationsLayout == null) {
        break missingId;
      }

      // There is no lookup here: the root itself serves as rootLayout. A root of any other type
      // fails here with ClassCastException rather than the missing-view error.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.dragger_image;
      ImageView draggerImage = (ImageView) rootView.findViewById(id);
      if (draggerImage == null) {
        break missingId;
      }

      id = R.id.exchange_button;
      Button exchangeButton = (Button) rootView.findViewById(id);
      if (exchangeButton == null) {
        break missingId;
      }

      id = R.id.flights_container;
      LinearLayout flightsContainer = (LinearLayout) rootView.findViewById(id);
      if (flightsContainer == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = (TextView) rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.total_price;
      TextView totalPrice = (TextView) rootView.findViewById(id);
      if (totalPrice == null) {
        break missingId;
      }

      return new FragmentExchangeTicketDetailsBinding((CoordinatorLayout) rootView, backImage,
          calculationsContainer, calculationsLayout, rootLayout, draggerImage, exchangeButton,
          flightsContainer, headerTitle, totalPrice);
    }
    // Turns the numeric id into its resource name for the message. For example, if back_image
    // through dragger_image are found but exchange_button is not, id still holds
    // R.id.exchange_button and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
