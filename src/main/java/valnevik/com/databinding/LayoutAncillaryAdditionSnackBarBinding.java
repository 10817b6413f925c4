/*
 * View-binding holder for the snack bar layout, pairing its LinearLayout root with one required
 * description TextView. inflate builds the view detached, adds it to the parent only when asked,
 * and routes through bind. bind returns the holder or throws a NullPointerException naming the
 * missing id.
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

/**
 * Holds the views of layout_ancillary_addition_snack_bar under a LinearLayout root.
 */
public final class LayoutAncillaryAdditionSnackBarBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  private LayoutAncillaryAdditionSnackBarBinding(@NonNull LinearLayout rootView, @NonNull TextView description) {
    this.rootView = rootView;
    this.description = description;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAncillaryAdditionSnackBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAncillaryAdditionSnackBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still takes the parent's layout params but leaves adding to the
    // explicit addView below. A null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.layout_ancillary_addition_snack_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAncillaryAdditionSnackBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root of any other type.
      return new LayoutAncillaryAdditionSnackBarBinding((LinearLayout) rootView, description);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
