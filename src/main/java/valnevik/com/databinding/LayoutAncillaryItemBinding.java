/*
 * View-binding holder for one item row: a LinearLayout root with a required radio button, title
 * and price. bind looks the three up by id in that order and builds the immutable holder only when
 * all are found. Otherwise it throws a NullPointerException naming the first absent id. Both
 * inflate overloads create the row without attaching and then bind it.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnevik.R;

/**
 * Holds the views of layout_ancillary_item under a LinearLayout root.
 */
public final class LayoutAncillaryItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView ancillaryTitle;

  @NonNull
  public final TextView ancillaryPrice;

  private LayoutAncillaryItemBinding(@NonNull LinearLayout rootView, @NonNull RadioButton radioButton, @NonNull TextView ancillaryTitle, @NonNull TextView ancillaryPrice) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.ancillaryTitle = ancillaryTitle;
    this.ancillaryPrice = ancillaryPrice;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAncillaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAncillaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent combined with attachToParent true throws at addView below.
    View root = inflater.inflate(R.layout.layout_ancillary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAncillaryItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the code after this block reports the one that failed. If
    // ancillary_title is missing, radio_button is found first, ancillary_price is never searched,
    // and the message names ancillary_title.
    missingId: {
      id = R.id.radio_button;
      RadioButton radioButton = rootView.findViewById(id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.ancillary_title;
      TextView ancillaryTitle = rootView.findViewById(id);
      if (ancillaryTitle == null) {
        break missingId;
      }

      id = R.id.ancillary_price;
      TextView ancillaryPrice = rootView.findViewById(id);
      if (ancillaryPrice == null) {
        break missingId;
      }

      return new LayoutAncillaryItemBinding((LinearLayout) rootView, radioButton, ancillaryTitle, ancillaryPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
