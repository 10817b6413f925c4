/*
 * Holds the refund section layout's LinearLayout root and its two required children, the items
 * layout and the title text. inflate builds the view tree and passes its root to bind. bind finds
 * each child by id in a fixed order and throws as soon as one is missing.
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

public final class LayoutRefundSectionBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout sectionItemsLayout;

  @NonNull
  public final TextView sectionTitle;

  public LayoutRefundSectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout sectionItemsLayout, @NonNull TextView sectionTitle) {
    this.rootView = rootView;
    this.sectionItemsLayout = sectionItemsLayout;
    this.sectionTitle = sectionTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRefundSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root afterwards only when asked; with attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_refund_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRefundSectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labelled block lets each missing-view check skip the return and jump to a single error
    // path that holds the id not found.
    missingId: {
      LinearLayout sectionItemsLayout = rootView.findViewById(R.id.section_items_layout);
      if (sectionItemsLayout == null) {
        id = R.id.section_items_layout;
        break missingId;
      }

      TextView sectionTitle = rootView.findViewById(R.id.section_title);
      if (sectionTitle == null) {
        id = R.id.section_title;
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutRefundSectionBinding((LinearLayout) rootView, sectionItemsLayout,
          sectionTitle);
    }
    // getResourceName turns the numeric id into its resource name, so a missing section_title is
    // reported by that name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
