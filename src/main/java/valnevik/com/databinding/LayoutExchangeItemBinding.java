/*
 * Wraps one exchange option row. inflate creates it from R.layout.layout_exchange_item, and bind
 * resolves the choose button, the flights container and the surcharge image and text beneath the
 * LinearLayout root, throwing if any of them is absent. The returned holder only keeps these
 * references for the caller to fill; nothing here sets text or listeners.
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

public final class LayoutExchangeItemBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button chooseButton;

  @NonNull
  public final LinearLayout flightsLayout;

  @NonNull
  public final ImageView surchargeImage;

  @NonNull
  public final TextView surchargePresenceText;

  public LayoutExchangeItemBinding(@NonNull LinearLayout rootView, @NonNull Button chooseButton,
      @NonNull LinearLayout flightsLayout, @NonNull ImageView surchargeImage,
      @NonNull TextView surchargePresenceText) {
    this.rootView = rootView;
    this.chooseButton = chooseButton;
    this.flightsLayout = flightsLayout;
    this.surchargeImage = surchargeImage;
    this.surchargePresenceText = surchargePresenceText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExchangeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching happens afterwards, so the
    // returned binding wraps the inflated row rather than the parent.
    View root = inflater.inflate(R.layout.layout_exchange_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExchangeItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order and stop at the first null, so if both flights_layout and
    // surcharge_image are missing, only flights_layout is reported.
    missingId: {
      id = R.id.choose_button;
      Button chooseButton = rootView.findViewById(id);
      if (chooseButton == null) {
        break missingId;
      }

      id = R.id.flights_layout;
      LinearLayout flightsLayout = rootView.findViewById(id);
      if (flightsLayout == null) {
        break missingId;
      }

      id = R.id.surcharge_image;
      ImageView surchargeImage = rootView.findViewById(id);
      if (surchargeImage == null) {
        break missingId;
      }

      id = R.id.surcharge_presence_text;
      TextView surchargePresenceText = rootView.findViewById(id);
      if (surchargePresenceText == null) {
        break missingId;
      }

      return new LayoutExchangeItemBinding((LinearLayout) rootView, chooseButton, flightsLayout,
          surchargeImage, surchargePresenceText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
