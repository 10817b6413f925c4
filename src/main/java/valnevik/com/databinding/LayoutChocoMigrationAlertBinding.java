/*
 * Wraps layout_choco_migration_alert without data binding. inflate creates the tree and sends it
 * to bind. bind finds the action button and the migration_contacts text by id, then casts the root
 * to LinearLayout. Unlike the private-root bindings, rootView and the constructor are public here.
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

/**
 * View binding for layout_choco_migration_alert. bind throws if any required view is missing.
 */
public final class LayoutChocoMigrationAlertBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView migrationContacts;

  public LayoutChocoMigrationAlertBinding(@NonNull LinearLayout rootView,
      @NonNull Button actionButton, @NonNull TextView migrationContacts) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.migrationContacts = migrationContacts;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChocoMigrationAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChocoMigrationAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching, if asked, happens on the next line.
    View root = inflater.inflate(R.layout.layout_choco_migration_alert, parent, false);
    // With attachToParent true and parent null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChocoMigrationAlertBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id on the first view that could not be found; action_button is checked
    // before migration_contacts.
    missingId: {
      id = R.id.action_button;
      Button actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.migration_contacts;
      TextView migrationContacts = rootView.findViewById(id);
      if (migrationContacts == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after both ids were
      // found.
      return new LayoutChocoMigrationAlertBinding((LinearLayout) rootView, actionButton,
          migrationContacts);
    }
    // For example, when only migration_contacts is missing, id is R.id.migration_contacts, and its
    // package:type/entry name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
