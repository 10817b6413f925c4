/*
 * Binds the item_cabinet_refund_status_header layout: a LinearLayout root with two Buttons and
 * three TextViews for a title, a description and surcharge calculations. inflate creates the tree
 * from the resource and delegates to bind. bind resolves the five children by id in a fixed order
 * and returns a holder with final references, or throws naming the first child it cannot find. The
 * holder keeps no other state, so the same views can be reached from any code that holds it.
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

public final class ItemCabinetRefundStatusHeaderBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final Button extraButton;

  @NonNull
  public final TextView headerDescription;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView surchargeCalculations;

  public ItemCabinetRefundStatusHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull Button actionButton, @NonNull Button extraButton,
      @NonNull TextView headerDescription, @NonNull TextView headerTitle,
      @NonNull TextView surchargeCalculations) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.extraButton = extraButton;
    this.headerDescription = headerDescription;
    this.headerTitle = headerTitle;
    this.surchargeCalculations = surchargeCalculations;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCabinetRefundStatusHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation with attachToRoot false returns the new root, which bind needs. Attaching is done
    // manually below, so a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.item_cabinet_refund_status_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCabinetRefundStatusHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives all five lookups one shared error exit. Breaking out skips the
    // constructor with id still holding the identifier that failed.
    missingId: {
      id = R.id.action_button;
      Button actionButton = (Button) rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      // The Button casts need views of class Button or a subclass; a view of another type with
      // this id throws ClassCastException rather than the missing-view error.
      id = R.id.extra_button;
      Button extraButton = (Button) rootView.findViewById(id);
      if (extraButton == null) {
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

      // surcharge_calculations is looked up last, so it is named in the error only when every
      // earlier child was found.
      id = R.id.surcharge_calculations;
      TextView surchargeCalculations = (TextView) rootView.findViewById(id);
      if (surchargeCalculations == null) {
        break missingId;
      }

      // All five children are non-null by here, so each @NonNull field is filled. The root is cast
      // without a check and must be a LinearLayout.
      return new ItemCabinetRefundStatusHeaderBinding((LinearLayout) rootView, actionButton,
          extraButton, headerDescription, headerTitle, surchargeCalculations);
    }
    // Example: if header_title and surcharge_calculations are both missing, id still holds
    // header_title, so the message ends in id/header_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
