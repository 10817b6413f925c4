/*
 * Holds typed references to the views of the phone-addition screen, whose root is a ScrollView.
 * inflate builds the view tree from the layout resource and passes it to bind. bind looks up
 * fourteen child views by id in a fixed order and stops at the first one that is missing. If every
 * view is found, it constructs the binding. Otherwise it turns the failing id into its resource
 * name and throws. No views are observed or updated after construction.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import valnevik.com.auth.presentation.view.SmsConfirmationView;

import com.valnevik.R;

public final class ActivityPhoneAdditionBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final AppCompatButton addButton;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView otpError;

  @NonNull
  public final ImageView phoneEditImage;

  @NonNull
  public final TextView phoneError;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final LinearLayout phoneNumberLayout;

  @NonNull
  public final EditText phoneNumberView;

  @NonNull
  public final SmsConfirmationView smsCodeView;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final WebView webView;

  /**
   * Stores each reference as passed. Callers normally reach this constructor through bind, which
   * has already checked that no view is null.
   */
  public ActivityPhoneAdditionBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton addButton, @NonNull LinearLayout bottomContainer,
      @NonNull TextView cancelButton, @NonNull TextView description,
      @NonNull TextView headerTitle, @NonNull TextView otpError, @NonNull ImageView phoneEditImage,
      @NonNull TextView phoneError, @NonNull TextView phoneNumber,
      @NonNull LinearLayout phoneNumberLayout, @NonNull EditText phoneNumberView,
      @NonNull SmsConfirmationView smsCodeView, @NonNull TextView timerText,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.cancelButton = cancelButton;
    this.description = description;
    this.headerTitle = headerTitle;
    this.otpError = otpError;
    this.phoneEditImage = phoneEditImage;
    this.phoneError = phoneError;
    this.phoneNumber = phoneNumber;
    this.phoneNumberLayout = phoneNumberLayout;
    this.phoneNumberView = phoneNumberView;
    this.smsCodeView = smsCodeView;
    this.timerText = timerText;
    this.webView = webView;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneAdditionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneAdditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the layout's own root and
    // not the parent. The root is then added by hand when attaching is requested.
    View root = inflater.inflate(R.layout.activity_phone_addition, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneAdditionBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the view that
    // was not found.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path without nesting.
    // Control only leaves the block normally through the return at its end.
    missingId: {
      id = R.id.add_button;
      // findViewById searches rootView and its descendants. The result is assigned to the declared
      // widget type, so a view of the wrong class under this id fails with ClassCastException
      // rather than falling to the missing-id path.
      AppCompatButton addButton = rootView.findViewById(id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      LinearLayout bottomContainer = rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.otp_error;
      TextView otpError = rootView.findViewById(id);
      if (otpError == null) {
        break missingId;
      }

      id = R.id.phone_edit_image;
      ImageView phoneEditImage = rootView.findViewById(id);
      if (phoneEditImage == null) {
        break missingId;
      }

      id = R.id.phone_error;
      TextView phoneError = rootView.findViewById(id);
      if (phoneError == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = rootView.findViewById(id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.phone_number_layout;
      LinearLayout phoneNumberLayout = rootView.findViewById(id);
      if (phoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.phone_number_view;
      EditText phoneNumberView = rootView.findViewById(id);
      if (phoneNumberView == null) {
        break missingId;
      }

      id = R.id.sms_code_view;
      SmsConfirmationView smsCodeView = rootView.findViewById(id);
      if (smsCodeView == null) {
        break missingId;
      }

      id = R.id.timer_text;
      TextView timerText = rootView.findViewById(id);
      if (timerText == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Casting the root to ScrollView throws ClassCastException if bind is handed a root of any
      // other type.
      return new ActivityPhoneAdditionBinding((ScrollView) rootView, addButton, bottomContainer,
          cancelButton, description, headerTitle, otpError, phoneEditImage, phoneError, phoneNumber,
          phoneNumberLayout, phoneNumberView, smsCodeView, timerText, webView);
    }
    // Converts the numeric id into its full resource name of the form package:type/entry. For
    // example, a missing timer view is reported by its timer_text name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing view makes the whole bind fail; no partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
