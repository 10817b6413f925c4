/*
 * View binding for a passenger row in the cabinet order details, holding the document number and
 * full name TextViews together with the root. inflate creates the layout unattached and calls
 * bind, which checks both children and either returns a wrapper or throws.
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

public final class LayoutCabinetOrderDetailsPassengerBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView documentNumber;

  @NonNull
  public final TextView fullName;

  public LayoutCabinetOrderDetailsPassengerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView documentNumber, @NonNull TextView fullName) {
    this.rootView = rootView;
    this.documentNumber = documentNumber;
    this.fullName = fullName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCabinetOrderDetailsPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_cabinet_order_details_passenger, parent, false);
    if (attachToParent) {
      // Adding by hand after inflating unattached gives the same result as attaching at inflate
      // time, but it needs parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCabinetOrderDetailsPassengerBinding bind(@NonNull View rootView) {
    // Fails on the first required view that is missing, naming its id.
    int id;
    // document_number is checked before full_name, so if both are absent the message names
    // document_number.
    missingId: {
      id = R.id.document_number;
      TextView documentNumber = rootView.findViewById(id);
      if (documentNumber == null) {
        break missingId;
      }

      id = R.id.full_name;
      TextView fullName = rootView.findViewById(id);
      if (fullName == null) {
        break missingId;
      }

      return new LayoutCabinetOrderDetailsPassengerBinding((LinearLayout) rootView, documentNumber,
          fullName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
