/*
 * Binds the fragment_segment_ancillaries layout into a holder exposing its ancillaries container,
 * continue button and title text. inflate inflates the layout detached, optionally attaches it,
 * and calls bind. bind finds the three children by ID and casts the root to CoordinatorLayout. It
 * returns the holder only if every child is found. Otherwise it throws with the failing ID's name.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.valnevik.R;

public final class FragmentSegmentAncillariesBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout ancillariesLayout;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView titleText;

  /**
   * rootLayout is the same object as rootView when called from bind and is not stored separately.
   */
  public FragmentSegmentAncillariesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout ancillariesLayout, @NonNull Button continueButton,
      @NonNull CoordinatorLayout rootLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.ancillariesLayout = ancillariesLayout;
    this.continueButton = continueButton;
    this.titleText = titleText;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSegmentAncillariesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSegmentAncillariesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root for bind.
    // Attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_segment_ancillaries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSegmentAncillariesBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID currently being looked up, so a null result can break out with the correct
    // ID for the message.
    missingId: {
      id = R.id.ancillaries_layout;
      LinearLayout ancillariesLayout = rootView.findViewById(id);
      if (ancillariesLayout == null) {
        break missingId;
      }

      id = R.id.continue_button;
      Button continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      // The root is cast after two lookups. A root of the wrong type throws ClassCastException
      // before title_text is checked.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new FragmentSegmentAncillariesBinding((CoordinatorLayout) rootView, ancillariesLayout,
          continueButton, rootLayout, titleText);
    }
    // Only reachable after a failed lookup. The message ends with the full resource name of the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
