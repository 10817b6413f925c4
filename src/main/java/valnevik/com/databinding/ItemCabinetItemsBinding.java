/*
 * Holds the views of an item_cabinet_items layout: five LinearLayout containers for cards,
 * feedback, orders, passengers and settings, plus an AppCompatButton for feedback. inflate builds
 * the tree detached, adds it to parent when attachToParent is set, and then calls bind. bind looks
 * up the six IDs in field order and throws a NullPointerException with the resource name of the
 * first missing one, so no holder exists with a null child.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.valnevik.R;

public final class ItemCabinetItemsBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardsContainer;

  @NonNull
  public final AppCompatButton feedbackButton;

  @NonNull
  public final LinearLayout feedbackContainer;

  @NonNull
  public final LinearLayout ordersContainer;

  @NonNull
  public final LinearLayout passengerContainer;

  @NonNull
  public final LinearLayout settingsContainer;

  public ItemCabinetItemsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardsContainer, @NonNull AppCompatButton feedbackButton,
      @NonNull LinearLayout feedbackContainer, @NonNull LinearLayout ordersContainer,
      @NonNull LinearLayout passengerContainer, @NonNull LinearLayout settingsContainer) {
    this.rootView = rootView;
    this.cardsContainer = cardsContainer;
    this.feedbackButton = feedbackButton;
    this.feedbackContainer = feedbackContainer;
    this.ordersContainer = ordersContainer;
    this.passengerContainer = passengerContainer;
    this.settingsContainer = settingsContainer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCabinetItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the layout params from parent while returning the new root, not
    // parent, for bind.
    View root = inflater.inflate(R.layout.item_cabinet_items, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCabinetItemsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for every failed lookup. The ID set just before the
    // break is the one reported.
    missingId: {
      id = R.id.cards_container;
      LinearLayout cardsContainer = (LinearLayout) rootView.findViewById(id);
      if (cardsContainer == null) {
        break missingId;
      }

      id = R.id.feedback_button;
      // feedback_button must be an AppCompatButton or a subclass. Any other view type with this ID
      // fails the cast.
      AppCompatButton feedbackButton = (AppCompatButton) rootView.findViewById(id);
      if (feedbackButton == null) {
        break missingId;
      }

      id = R.id.feedback_container;
      LinearLayout feedbackContainer = (LinearLayout) rootView.findViewById(id);
      if (feedbackContainer == null) {
        break missingId;
      }

      id = R.id.orders_container;
      LinearLayout ordersContainer = (LinearLayout) rootView.findViewById(id);
      if (ordersContainer == null) {
        break missingId;
      }

      id = R.id.passenger_container;
      LinearLayout passengerContainer = (LinearLayout) rootView.findViewById(id);
      if (passengerContainer == null) {
        break missingId;
      }

      id = R.id.settings_container;
      LinearLayout settingsContainer = (LinearLayout) rootView.findViewById(id);
      if (settingsContainer == null) {
        break missingId;
      }

      // All six lookups succeeded at this point, and rootView is cast to LinearLayout for the root
      // field.
      return new ItemCabinetItemsBinding((LinearLayout) rootView, cardsContainer, feedbackButton,
          feedbackContainer, ordersContainer, passengerContainer, settingsContainer);
    }
    // getResourceName converts the failing ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
