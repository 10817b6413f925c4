/*
 * Binds the booking contacts card: a CardView with text input layouts for email and phone, each
 * wrapping an edit field. inflate builds the card and calls bind. bind casts the top view, then
 * looks up the four input views in a fixed order, throwing on the first missing one. Otherwise it
 * returns an instance whose fields let callers read the entered values and set hints or errors on
 * the layouts.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.valnevik.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ItemBookingContactsBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final TextInputEditText emailInputView;

  @NonNull
  public final TextInputLayout phoneInputLayout;

  @NonNull
  public final TextInputEditText phoneInputView;

  public ItemBookingContactsBinding(@NonNull CardView rootView, @NonNull CardView root,
      @NonNull TextInputLayout emailInputLayout, @NonNull TextInputEditText emailInputView,
      @NonNull TextInputLayout phoneInputLayout, @NonNull TextInputEditText phoneInputView) {
    this.rootView = rootView;
    this.emailInputLayout = emailInputLayout;
    this.emailInputView = emailInputView;
    this.phoneInputLayout = phoneInputLayout;
    this.phoneInputView = phoneInputView;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookingContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view the card itself; when attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.item_booking_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookingContactsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a top view that is not a CardView fails with ClassCastException
      // before ids are checked.
      CardView root = (CardView) rootView;

      // Each field's layout is looked up before its edit view; if both are missing, the layout's
      // id is the one reported.
      id = R.id.email_input_layout;
      TextInputLayout emailInputLayout = rootView.findViewById(id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.email_input_view;
      TextInputEditText emailInputView = rootView.findViewById(id);
      if (emailInputView == null) {
        break missingId;
      }

      id = R.id.phone_input_layout;
      TextInputLayout phoneInputLayout = rootView.findViewById(id);
      if (phoneInputLayout == null) {
        break missingId;
      }

      id = R.id.phone_input_view;
      TextInputEditText phoneInputView = rootView.findViewById(id);
      if (phoneInputView == null) {
        break missingId;
      }

      // The card is passed both as rootView and as root.
      return new ItemBookingContactsBinding((CardView) rootView, root, emailInputLayout,
          emailInputView, phoneInputLayout, phoneInputView);
    }
    // Example: with phone_input_view absent, the email lookups and phone_input_layout pass, and
    // the message ends with package:id/phone_input_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
