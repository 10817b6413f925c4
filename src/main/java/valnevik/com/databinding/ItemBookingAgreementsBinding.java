/*
 * Binds the booking agreement item, whose whole layout is a single TextView. inflate builds it and
 * calls bind. bind checks for null and casts the top view, so rootView and agreementLabel end up
 * as the same view.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnevik.R;

public final class ItemBookingAgreementsBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView agreementLabel;

  public ItemBookingAgreementsBinding(@NonNull TextView rootView,
      @NonNull TextView agreementLabel) {
    this.rootView = rootView;
    this.agreementLabel = agreementLabel;
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookingAgreementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the TextView itself; if attachToParent is true, parent must not
    // be null.
    View root = inflater.inflate(R.layout.item_booking_agreements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookingAgreementsBinding bind(@NonNull View rootView) {
    // Fails fast with the parameter name when bind is called with null, before the cast could
    // throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup is needed because the label is the top view; a top view of any other type
    // throws ClassCastException here.
    TextView agreementLabel = (TextView) rootView;

    return new ItemBookingAgreementsBinding((TextView) rootView, agreementLabel);
  }
}
