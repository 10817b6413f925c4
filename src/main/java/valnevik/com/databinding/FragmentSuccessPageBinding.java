/*
 * Holds direct references to the dismiss image, two buttons and image of the fragment_success_page
 * layout, whose root is a LinearLayout. The inflate overloads inflate the layout unattached,
 * optionally attach it to a parent, and pass it to bind. bind looks up four children by ID in
 * order. It builds the holder only when all are found. Otherwise it throws with the resource name
 * of the first missing one.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnevik.R;

public final class FragmentSuccessPageBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView dismissImage;

  @NonNull
  public final Button goToMain;

  @NonNull
  public final Button showDetails;

  @NonNull
  public final ImageView successPageImage;

  public FragmentSuccessPageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dismissImage, @NonNull Button goToMain, @NonNull Button showDetails,
      @NonNull ImageView successPageImage) {
    this.rootView = rootView;
    this.dismissImage = dismissImage;
    this.goToMain = goToMain;
    this.showDetails = showDetails;
    this.successPageImage = successPageImage;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuccessPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuccessPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually after inflation, so bind always receives the inflated root rather
    // than the parent. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_success_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuccessPageBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id still set to the failing ID, so the
    // remaining lookups and the return are skipped.
    missingId: {
      id = R.id.dismiss_image;
      ImageView dismissImage = rootView.findViewById(id);
      if (dismissImage == null) {
        break missingId;
      }

      id = R.id.go_to_main;
      Button goToMain = rootView.findViewById(id);
      if (goToMain == null) {
        break missingId;
      }

      id = R.id.show_details;
      Button showDetails = rootView.findViewById(id);
      if (showDetails == null) {
        break missingId;
      }

      id = R.id.success_page_image;
      ImageView successPageImage = rootView.findViewById(id);
      if (successPageImage == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all four children are found. A root of another type
      // then throws ClassCastException instead of the missing-ID exception.
      return new FragmentSuccessPageBinding((LinearLayout) rootView, dismissImage, goToMain,
          showDetails, successPageImage);
    }
    // getResourceName produces the package:type/entry form of the ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
