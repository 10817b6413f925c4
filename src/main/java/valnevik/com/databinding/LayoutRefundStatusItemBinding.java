/*
 * Binding for a refund status item under a LinearLayout root: action text, divider, date, status
 * image, title and an info layout. inflate builds the layout and hands the root to bind. bind
 * requires all six children by id, in a fixed order, before it calls the constructor. Otherwise it
 * throws an exception naming the first missing id.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnevik.R;

public final class LayoutRefundStatusItemBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView statusDate;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView statusTitle;

  public LayoutRefundStatusItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionText, @NonNull View dividerView, @NonNull TextView statusDate,
      @NonNull ImageView statusImage, @NonNull LinearLayout statusInfoLayout,
      @NonNull TextView statusTitle) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.dividerView = dividerView;
    this.statusDate = statusDate;
    this.statusImage = statusImage;
    this.statusTitle = statusTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRefundStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches the new root to parent only when asked; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.layout_refund_status_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRefundStatusItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The checks run from action_text to status_title, so the earliest absent view in that order
    // is the one reported.
    missingId: {
      TextView actionText = rootView.findViewById(R.id.action_text);
      if (actionText == null) {
        id = R.id.action_text;
        break missingId;
      }

      View dividerView = rootView.findViewById(R.id.divider_view);
      if (dividerView == null) {
        id = R.id.divider_view;
        break missingId;
      }

      TextView statusDate = rootView.findViewById(R.id.status_date);
      if (statusDate == null) {
        id = R.id.status_date;
        break missingId;
      }

      ImageView statusImage = rootView.findViewById(R.id.status_image);
      if (statusImage == null) {
        id = R.id.status_image;
        break missingId;
      }

      // status_info_layout is required like the others, so a layout without it also fails in bind.
      LinearLayout statusInfoLayout = rootView.findViewById(R.id.status_info_layout);
      if (statusInfoLayout == null) {
        id = R.id.status_info_layout;
        break missingId;
      }

      TextView statusTitle = rootView.findViewById(R.id.status_title);
      if (statusTitle == null) {
        id = R.id.status_title;
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutRefundStatusItemBinding((LinearLayout) rootView, actionText, dividerView,
          statusDate, statusImage, statusInfoLayout, statusTitle);
    }
    // The numeric id becomes its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
