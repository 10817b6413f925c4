/*
 * Wraps a baggage segment row. inflate builds the layout_item_segment_baggage view tree, and bind
 * looks up its four required children by id and stores them with the LinearLayout root. Any absent
 * child stops construction with a NullPointerException naming the missing resource, so a returned
 * binding holds every view.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnevik.R;

public final class LayoutItemSegmentBaggageBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button chooseButton;

  @NonNull
  public final ImageView directionImage;

  @NonNull
  public final TextView directionLabel;

  @NonNull
  public final LinearLayout selectedAncillares;

  public LayoutItemSegmentBaggageBinding(@NonNull LinearLayout rootView,
      @NonNull Button chooseButton, @NonNull ImageView directionImage,
      @NonNull TextView directionLabel, @NonNull LinearLayout selectedAncillares) {
    this.rootView = rootView;
    this.chooseButton = chooseButton;
    this.directionImage = directionImage;
    this.directionLabel = directionLabel;
    this.selectedAncillares = selectedAncillares;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSegmentBaggageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemSegmentBaggageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent still supplies layout params, then adds the
    // view only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_segment_baggage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSegmentBaggageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before the null check, so a break leaves id holding the first
    // missing view's id for the error message.
    missingId: {
      id = R.id.choose_button;
      Button chooseButton = rootView.findViewById(id);
      if (chooseButton == null) {
        break missingId;
      }

      id = R.id.direction_image;
      ImageView directionImage = rootView.findViewById(id);
      if (directionImage == null) {
        break missingId;
      }

      id = R.id.direction_label;
      TextView directionLabel = rootView.findViewById(id);
      if (directionLabel == null) {
        break missingId;
      }

      id = R.id.selected_ancillares;
      LinearLayout selectedAncillares = rootView.findViewById(id);
      if (selectedAncillares == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast assumes the layout's top element is
      // a LinearLayout.
      return new LayoutItemSegmentBaggageBinding((LinearLayout) rootView, chooseButton,
          directionImage, directionLabel, selectedAncillares);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
