/*
 * Binds the voucher information layout, whose top view is a LinearLayout and whose only child kept
 * is the dismiss image. inflate builds the tree and passes the top view to bind. bind looks up
 * that one id, then wraps the top view and the image, or throws a NullPointerException naming the
 * id when the image is absent.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnevik.R;

public final class FragmentVoucherInformationBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView dismissImage;

  public FragmentVoucherInformationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dismissImage) {
    this.rootView = rootView;
    this.dismissImage = dismissImage;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoucherInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoucherInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the return value the layout's own top view; if attachToParent is true,
    // a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_voucher_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoucherInformationBinding bind(@NonNull View rootView) {
    // With a single lookup, any failure always names dismiss_image.
    int id;
    missingId: {
      id = R.id.dismiss_image;
      ImageView dismissImage = rootView.findViewById(id);
      if (dismissImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the top view is not a LinearLayout.
      return new FragmentVoucherInformationBinding((LinearLayout) rootView, dismissImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
