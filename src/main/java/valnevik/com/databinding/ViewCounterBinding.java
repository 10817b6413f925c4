/*
 * Resolves the counter layout's count text and its two image buttons by ID into final fields.
 * inflate builds the layout and delegates to bind. bind returns a complete binding or throws with
 * the resource name of the first view it cannot find.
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

public final class ViewCounterBinding {
  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView decrementButton;

  @NonNull
  public final ImageView incrementButton;

  public ViewCounterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout,
      @NonNull TextView countText, @NonNull ImageView decrementButton,
      @NonNull ImageView incrementButton) {
    this.countText = countText;
    this.decrementButton = decrementButton;
    this.incrementButton = incrementButton;
  }

  @NonNull
  public static ViewCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached and added afterwards if requested, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCounterBinding bind(@NonNull View rootView) {
    // The root must itself be a LinearLayout, or this cast throws ClassCastException before any
    // lookup happens.
    LinearLayout rootLayout = (LinearLayout) rootView;
    int id;
    // id is set before each lookup and a failed lookup breaks out immediately. The error below
    // therefore names only the first missing view, in the order count text, decrement, increment.
    missingId: {
      id = R.id.count_text;
      TextView countText = (TextView) rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.decrement_button;
      ImageView decrementButton = (ImageView) rootView.findViewById(id);
      if (decrementButton == null) {
        break missingId;
      }

      id = R.id.increment_button;
      ImageView incrementButton = (ImageView) rootView.findViewById(id);
      if (incrementButton == null) {
        break missingId;
      }

      // The same root LinearLayout fills both the rootView and rootLayout parameters.
      return new ViewCounterBinding(rootLayout, rootLayout, countText, decrementButton,
          incrementButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
