/*
 * Binds the time chooser layout, whose top view is a CoordinatorLayout. Creation goes through
 * inflate, which builds the tree and calls bind. bind looks up five child ids in turn, throws on
 * the first missing one, and otherwise builds an instance keeping the continue button, the dismiss
 * image and the layout that holds the time options.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.valnevik.R;

public final class FragmentTimeChooserBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final ImageView dismissImage;

  @NonNull
  public final LinearLayout timeChooserLayout;

  public FragmentTimeChooserBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button continueButton, @NonNull CoordinatorLayout root,
      @NonNull ImageView dismissImage, @NonNull ImageView draggerImage,
      @NonNull TextView headerTitle, @NonNull LinearLayout timeChooserLayout) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.dismissImage = dismissImage;
    this.timeChooserLayout = timeChooserLayout;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimeChooserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's top view; attachment, when asked for, happens on
    // the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_time_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimeChooserBinding bind(@NonNull View rootView) {
    // id is set before every lookup so the failure message can name exactly which view was
    // missing.
    int id;
    missingId: {
      id = R.id.continue_button;
      Button continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.dismiss_image;
      ImageView dismissImage = rootView.findViewById(id);
      if (dismissImage == null) {
        break missingId;
      }

      id = R.id.dragger_image;
      ImageView draggerImage = rootView.findViewById(id);
      if (draggerImage == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      // Looked up last, so if both this and an earlier view are absent, the earlier one is
      // reported.
      id = R.id.time_chooser_layout;
      LinearLayout timeChooserLayout = rootView.findViewById(id);
      if (timeChooserLayout == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the top view is not a CoordinatorLayout.
      return new FragmentTimeChooserBinding((CoordinatorLayout) rootView, continueButton,
          (CoordinatorLayout) rootView, dismissImage, draggerImage, headerTitle, timeChooserLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
