/*
 * Binds the expandable payment type layout, whose root is a LinearLayout holding an action button
 * and an info label. inflate creates the tree and passes it to bind, which finds both children and
 * fails fast with the missing ID. getRoot returns the LinearLayout so callers can attach or show
 * the whole row.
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

public final class ViewSimplePatmentTypeExpandableBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView infoLabel;

  public ViewSimplePatmentTypeExpandableBinding(@NonNull LinearLayout rootView,
      @NonNull Button actionButton, @NonNull TextView infoLabel) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.infoLabel = infoLabel;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSimplePatmentTypeExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root afterward, so parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.view_simple_patment_type_expandable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSimplePatmentTypeExpandableBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.action_button;
      Button actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.info_label;
      TextView infoLabel = rootView.findViewById(id);
      if (infoLabel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. The button is checked before the
      // label, so if both are missing only action_button is named.
      return new ViewSimplePatmentTypeExpandableBinding((LinearLayout) rootView, actionButton,
          infoLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
