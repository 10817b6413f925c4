/*
 * Wraps an inflated item_sms layout, holding its card root and the one required child layout;
 * inflate creates the views and hands them to bind, which looks up the child and either builds the
 * holder or throws naming the missing id.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnevik.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemSmsBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final LinearLayout smsItemLayout;

  public ItemSmsBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout smsItemLayout) {
    this.rootView = rootView;
    this.smsItemLayout = smsItemLayout;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params; the view is
    // added by hand afterwards, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.smsItemLayout;
      LinearLayout smsItemLayout = rootView.findViewById(id);
      if (smsItemLayout == null) {
        break missingId;
      }

      // The root cast requires the top view of item_sms to be a MaterialCardView; any other type
      // fails with ClassCastException.
      return new ItemSmsBinding((MaterialCardView) rootView, smsItemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
