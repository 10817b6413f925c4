/*
 * Binds a screen layout whose root is a LinearLayout holding an app bar with a toolbar, a
 * passenger RecyclerView and a continue button. inflate inflates the layout, optionally appends it
 * to parent, and passes the root to bind. bind checks each of the four ids in turn and builds the
 * holder only if all of them resolve.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.valnevik.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentAncillaryBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final RecyclerView passengerList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * appBarLayout is required during bind but is not kept as a field.
   */
  public FragmentAncillaryBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button continueButton,
      @NonNull RecyclerView passengerList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.passengerList = passengerList;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAncillaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument inflate with a null parent and attach set to false, so the view
    // comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAncillaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false and then added manually. This way the returned root
    // is always the layout root and never parent.
    View root = inflater.inflate(R.layout.fragment_ancillary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAncillaryBinding bind(@NonNull View rootView) {
    int id;
    // The order is appBarLayout, continueButton, passengerList, then toolbar. Whichever is missing
    // first is the one named in the exception.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.passengerList;
      RecyclerView passengerList = rootView.findViewById(id);
      if (passengerList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the layout root to be one; otherwise ClassCastException
      // is thrown here.
      return new FragmentAncillaryBinding((LinearLayout) rootView, appBarLayout, continueButton,
          passengerList, toolbar);
    }
    // The message is the resource name of the id that failed. The exception is a
    // NullPointerException rather than a checked one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
