/*
 * View binding for a ticket row in the cabinet order details, with document number and full name
 * TextViews under a LinearLayout root. inflate builds the layout, attaches it by hand when asked,
 * and calls bind. bind searches the root for each child and either constructs the wrapper or
 * throws for the first absent id.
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

public final class LayoutCabinetOrderDetailsTicketBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView documentNumber;

  @NonNull
  public final TextView fullName;

  public LayoutCabinetOrderDetailsTicketBinding(@NonNull LinearLayout rootView,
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
  public static LayoutCabinetOrderDetailsTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_cabinet_order_details_ticket, parent, false);
    if (attachToParent) {
      // parent must be non-null here; the null allowed by the annotation only works with
      // attachToParent false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCabinetOrderDetailsTicketBinding bind(@NonNull View rootView) {
    // Fails on the first required view that is missing, naming its id.
    int id;
    // id always holds the last id tried, which is the missing one because each break follows its
    // own lookup.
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

      // A root that is not a LinearLayout fails with ClassCastException at this cast.
      return new LayoutCabinetOrderDetailsTicketBinding((LinearLayout) rootView, documentNumber,
          fullName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
