/*
 * Wraps layout_double_booking_error without data binding. inflate creates the tree and hands it to
 * bind. bind requires the cancel and move-to-order buttons by id, then casts the root to
 * LinearLayout, which stays private behind getRoot. bind is the only way to get an instance,
 * because the constructor is private.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnevik.R;

/**
 * Holds the views of layout_double_booking_error under a LinearLayout root.
 */
public final class LayoutDoubleBookingErrorBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelOrderButton;

  @NonNull
  public final Button moveToOrderButton;

  private LayoutDoubleBookingErrorBinding(@NonNull LinearLayout rootView, @NonNull Button cancelOrderButton, @NonNull Button moveToOrderButton) {
    this.rootView = rootView;
    this.cancelOrderButton = cancelOrderButton;
    this.moveToOrderButton = moveToOrderButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDoubleBookingErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDoubleBookingErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; the root is added to it on the next lines if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_double_booking_error, parent, false);
    // If attachToParent is true but parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDoubleBookingErrorBinding bind(@NonNull View rootView) {
    int id;
    // cancel_order_button is looked up first; whichever is missing first stays in id.
    missingId: {
      id = R.id.cancel_order_button;
      Button cancelOrderButton = rootView.findViewById(id);
      if (cancelOrderButton == null) {
        break missingId;
      }

      id = R.id.move_to_order_button;
      Button moveToOrderButton = rootView.findViewById(id);
      if (moveToOrderButton == null) {
        break missingId;
      }

      // A root other than LinearLayout throws ClassCastException here.
      return new LayoutDoubleBookingErrorBinding((LinearLayout) rootView, cancelOrderButton, moveToOrderButton);
    }
    // When move_to_order_button is missing, its package:type/entry name ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
