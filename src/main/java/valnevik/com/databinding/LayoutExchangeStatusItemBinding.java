/*
 * Binds the status entry layout. inflate builds it from R.layout.layout_exchange_status_item, and
 * bind collects the divider, date, image, info container and title views from the LinearLayout
 * root into one immutable holder.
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

public final class LayoutExchangeStatusItemBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView statusDate;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final LinearLayout statusInfoLayout;

  @NonNull
  public final TextView statusTitle;

  public LayoutExchangeStatusItemBinding(@NonNull LinearLayout rootView, @NonNull View dividerView,
      @NonNull TextView statusDate, @NonNull ImageView statusImage,
      @NonNull LinearLayout statusInfoLayout, @NonNull TextView statusTitle) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.statusDate = statusDate;
    this.statusImage = statusImage;
    this.statusInfoLayout = statusInfoLayout;
    this.statusTitle = statusTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExchangeStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so that the returned View is this layout's root; it is added to
    // parent by hand only when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_exchange_status_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExchangeStatusItemBinding bind(@NonNull View rootView) {
    int id;
    // Each of the five lookups updates id before searching, so a break leaves id pointing at the
    // view that was not found. If every lookup succeeds, the block returns and the code after it
    // never runs.
    missingId: {
      id = R.id.divider_view;
      // Typed as plain View, so any widget class carrying divider_view satisfies the lookup, and
      // callers get no widget-specific methods on it.
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.status_date;
      TextView statusDate = rootView.findViewById(id);
      if (statusDate == null) {
        break missingId;
      }

      id = R.id.status_image;
      ImageView statusImage = rootView.findViewById(id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.status_info_layout;
      LinearLayout statusInfoLayout = rootView.findViewById(id);
      if (statusInfoLayout == null) {
        break missingId;
      }

      id = R.id.status_title;
      TextView statusTitle = rootView.findViewById(id);
      if (statusTitle == null) {
        break missingId;
      }

      return new LayoutExchangeStatusItemBinding((LinearLayout) rootView, dividerView, statusDate,
          statusImage, statusInfoLayout, statusTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
