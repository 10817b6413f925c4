/*
 * Binds the ancillary item card: a MaterialCardView that holds a title, a description, a price row
 * and a choose button. inflate builds the card and hands it to bind. bind looks up five ids and
 * fails on the first one absent. Otherwise it stores all five children and the card, so an adapter
 * can fill the texts and wire the button through the fields.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnevik.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemAncillaryBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final TextView ancillaryDescription;

  @NonNull
  public final TextView ancillaryTitle;

  @NonNull
  public final Button chooseButton;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final TextView priceView;

  public ItemAncillaryBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView ancillaryDescription, @NonNull TextView ancillaryTitle,
      @NonNull Button chooseButton, @NonNull LinearLayout priceContainer,
      @NonNull TextView priceView) {
    this.rootView = rootView;
    this.ancillaryDescription = ancillaryDescription;
    this.ancillaryTitle = ancillaryTitle;
    this.chooseButton = chooseButton;
    this.priceContainer = priceContainer;
    this.priceView = priceView;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAncillaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the card itself even when a parent is given;
    // parent then only supplies layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_ancillary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAncillaryBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so the throw after the block can name the one that failed.
    int id;
    missingId: {
      // These ids are camelCase in the layout, so the resource names in any failure message are
      // camelCase too.
      id = R.id.ancillaryDescription;
      TextView ancillaryDescription = rootView.findViewById(id);
      if (ancillaryDescription == null) {
        break missingId;
      }

      id = R.id.ancillaryTitle;
      TextView ancillaryTitle = rootView.findViewById(id);
      if (ancillaryTitle == null) {
        break missingId;
      }

      id = R.id.chooseButton;
      Button chooseButton = rootView.findViewById(id);
      if (chooseButton == null) {
        break missingId;
      }

      // The container and the text view inside it are both kept, so callers can hide the whole
      // price row or only change its text.
      id = R.id.priceContainer;
      LinearLayout priceContainer = rootView.findViewById(id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.priceView;
      TextView priceView = rootView.findViewById(id);
      if (priceView == null) {
        break missingId;
      }

      // The card cast happens only after all five lookups succeed; a top view of another type then
      // throws ClassCastException.
      return new ItemAncillaryBinding((MaterialCardView) rootView, ancillaryDescription,
          ancillaryTitle, chooseButton, priceContainer, priceView);
    }
    // Example: if priceView is missing, the first four lookups pass and the message ends with
    // package:id/priceView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
