package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnevik.R;

import java.util.Objects;

/**
 * A view binding class for the {@code R.layout.item_location_label} layout file. Use
 * {@link #bind(View)} to bind an inflated view, and {@link #getRoot()} to get the root element.
 */
public final class ItemLocationLabelBinding {
  public final @NonNull TextView rootView;

  public final @NonNull TextView label;

  public ItemLocationLabelBinding(@NonNull TextView rootView, @NonNull TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  public @NonNull TextView getRoot() {
    return rootView;
  }

  public static @NonNull ItemLocationLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_location_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The layout is a single TextView, so rootView and label are the same object and no child lookup
   * is done.
   */
  public static @NonNull ItemLocationLabelBinding bind(@NonNull View rootView) {
    // A null view fails here with the message "rootView" rather than at the cast.
    Objects.requireNonNull(rootView, "rootView");
    // Any root that is not a TextView throws ClassCastException.
    TextView label = (TextView) rootView;
    return new ItemLocationLabelBinding((TextView) rootView, label);
  }
}
