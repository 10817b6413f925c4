package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.valnevik.R;

/**
 * Holds the views of R.layout.fragment_payment_kmm. paymentTypesView is the only view it requires,
 * and it is never null once built.
 */
public final class FragmentPaymentKmmBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView paymentTypesView;

  public FragmentPaymentKmmBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView paymentTypesView) {
    this.rootView = rootView;
    this.paymentTypesView = paymentTypesView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentKmmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static FragmentPaymentKmmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the FrameLayout root is returned rather than parent.
    View root = inflater.inflate(R.layout.fragment_payment_kmm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentKmmBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.payment_types_view;
      RecyclerView paymentTypesView = rootView.findViewById(id);
      if (paymentTypesView == null) {
        break missingId;
      }

      // The root must be a FrameLayout. Any other root throws ClassCastException here.
      return new FragmentPaymentKmmBinding((FrameLayout) rootView, paymentTypesView);
    }
    // The message ends in id/payment_types_view, the only id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
