/*
 * Gives typed access to a screen made of a LinearLayout root, a fragment container, a title text
 * and a toolbar. inflate builds the layout and passes the root to bind. bind checks every required
 * id in order and either returns the holder or throws a NullPointerException naming the first id
 * it could not find.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;

import com.valnevik.R;

public final class ActivityPaymentKmmBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView paymentFragment;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Toolbar toolbar;

  public ActivityPaymentKmmBinding(@NonNull LinearLayout rootView, @NonNull FragmentContainerView paymentFragment, @NonNull TextView titleView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.paymentFragment = paymentFragment;
    this.titleView = titleView;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentKmmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentKmmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the root afterwards lets parent supply layout
    // parameters. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_payment_kmm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentKmmBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path while id still holds the
    // missing view's id.
    missingId: {
      id = R.id.payment_fragment;
      FragmentContainerView paymentFragment = rootView.findViewById(id);
      if (paymentFragment == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityPaymentKmmBinding((LinearLayout) rootView, paymentFragment, titleView, toolbar);
    }
    // getResourceName turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
