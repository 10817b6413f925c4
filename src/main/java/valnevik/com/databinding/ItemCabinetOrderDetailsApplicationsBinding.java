/*
 * Wraps a LinearLayout inflated from item_cabinet_order_details_applications and keeps a direct
 * reference to its applications_count TextView. inflate builds the view tree and passes its root
 * to bind, which finds the child once and returns a holder with final fields, so callers read the
 * view from the field instead of searching again.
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

public final class ItemCabinetOrderDetailsApplicationsBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView applicationsCount;

  public ItemCabinetOrderDetailsApplicationsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView applicationsCount) {
    this.rootView = rootView;
    this.applicationsCount = applicationsCount;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCabinetOrderDetailsApplicationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the new root rather than parent, and that root is
    // what bind needs. parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_cabinet_order_details_applications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCabinetOrderDetailsApplicationsBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and leaves id holding the identifier that was
    // not found.
    missingId: {
      id = R.id.applications_count;
      TextView applicationsCount = (TextView) rootView.findViewById(id);
      if (applicationsCount == null) {
        break missingId;
      }

      return new ItemCabinetOrderDetailsApplicationsBinding((LinearLayout) rootView,
          applicationsCount);
    }
    // getResourceName turns the int id into a package:type/entry name, so the message can end in
    // id/applications_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
