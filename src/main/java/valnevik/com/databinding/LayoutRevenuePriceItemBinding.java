/*
 * Binding for a revenue price row: a LinearLayout root holding a title text and a price text.
 * inflate builds the layout and passes its root to bind. bind requires both children by id and
 * throws an exception naming the missing one.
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

public final class LayoutRevenuePriceItemBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final TextView itemTitle;

  public LayoutRevenuePriceItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemPrice, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemPrice = itemPrice;
    this.itemTitle = itemTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRevenuePriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches to parent afterwards only when attachToParent is true; parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.layout_revenue_price_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRevenuePriceItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // item_price is checked before item_title, so if both are absent, item_price is the one
    // reported.
    missingId: {
      TextView itemPrice = rootView.findViewById(R.id.item_price);
      if (itemPrice == null) {
        id = R.id.item_price;
        break missingId;
      }

      TextView itemTitle = rootView.findViewById(R.id.item_title);
      if (itemTitle == null) {
        id = R.id.item_title;
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutRevenuePriceItemBinding((LinearLayout) rootView, itemPrice, itemTitle);
    }
    // Resolves the missing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
