/*
 * Wraps a selected-baggage row. inflate creates layout_item_selected_baggage, and bind finds its
 * description label and keeps it with the LinearLayout root. A missing label raises a
 * NullPointerException that names the id.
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

public final class LayoutItemSelectedBaggageBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView descriptionLabel;

  public LayoutItemSelectedBaggageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descriptionLabel) {
    this.rootView = rootView;
    this.descriptionLabel = descriptionLabel;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSelectedBaggageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemSelectedBaggageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent still provides layout params, then attaches only on request,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_selected_baggage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSelectedBaggageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets the single lookup fall through to the error path with id already set
    // to the missing view.
    missingId: {
      id = R.id.description_label;
      TextView descriptionLabel = rootView.findViewById(id);
      if (descriptionLabel == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout.
      return new LayoutItemSelectedBaggageBinding((LinearLayout) rootView, descriptionLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
