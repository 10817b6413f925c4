/*
 * Binds a booking-contacts layout whose root is a FrameLayout holding an agreement label, a book
 * button and three text inputs, each an AppCompatEditText inside a TextInputLayout. inflate
 * inflates the layout without attaching it, appends it to parent if asked, and calls bind. bind
 * looks up all eight ids in a fixed order and either builds the holder or throws, naming the first
 * id that is missing.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.valnevik.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentBookingContactsBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView agreementLabel;

  @NonNull
  public final Button bookButton;

  @NonNull
  public final AppCompatEditText codeInputView;

  @NonNull
  public final AppCompatEditText emailInputView;

  @NonNull
  public final AppCompatEditText phoneInputView;

  /**
   * All eight views must be passed. The three TextInputLayouts are taken but not stored, leaving
   * only the edit texts, label and button as fields.
   */
  public FragmentBookingContactsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView agreementLabel, @NonNull Button bookButton,
      @NonNull TextInputLayout codeInputLayout, @NonNull AppCompatEditText codeInputView,
      @NonNull TextInputLayout emailInputLayout, @NonNull AppCompatEditText emailInputView,
      @NonNull TextInputLayout phoneInputLayout, @NonNull AppCompatEditText phoneInputView) {
    this.rootView = rootView;
    this.agreementLabel = agreementLabel;
    this.bookButton = bookButton;
    this.codeInputView = codeInputView;
    this.emailInputView = emailInputView;
    this.phoneInputView = phoneInputView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the returned root is the layout itself. If attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_booking_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingContactsBinding bind(@NonNull View rootView) {
    int id;
    // The order is agreement label, book button, then each input's layout followed by its edit
    // text, for the code, email and phone inputs. id is updated before every lookup.
    missingId: {
      id = R.id.agreement_label;
      TextView agreementLabel = rootView.findViewById(id);
      if (agreementLabel == null) {
        break missingId;
      }

      id = R.id.book_button;
      Button bookButton = rootView.findViewById(id);
      if (bookButton == null) {
        break missingId;
      }

      // If code_input_layout is missing, the break leaves id equal to R.id.code_input_layout, and
      // that name appears in the exception even though the later views might exist.
      id = R.id.code_input_layout;
      TextInputLayout codeInputLayout = rootView.findViewById(id);
      if (codeInputLayout == null) {
        break missingId;
      }

      id = R.id.code_input_view;
      AppCompatEditText codeInputView = rootView.findViewById(id);
      if (codeInputView == null) {
        break missingId;
      }

      id = R.id.email_input_layout;
      TextInputLayout emailInputLayout = rootView.findViewById(id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.email_input_view;
      AppCompatEditText emailInputView = rootView.findViewById(id);
      if (emailInputView == null) {
        break missingId;
      }

      id = R.id.phone_input_layout;
      TextInputLayout phoneInputLayout = rootView.findViewById(id);
      if (phoneInputLayout == null) {
        break missingId;
      }

      id = R.id.phone_input_view;
      AppCompatEditText phoneInputView = rootView.findViewById(id);
      if (phoneInputView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout. The argument order here must match
      // the constructor's parameter list, which pairs each TextInputLayout with its edit text.
      return new FragmentBookingContactsBinding((FrameLayout) rootView, agreementLabel, bookButton,
          codeInputLayout, codeInputView, emailInputLayout, emailInputView, phoneInputLayout,
          phoneInputView);
    }
    // The exception carries the resource name of the missing id. Because bind throws before
    // building anything, a caller never receives a partly filled holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
