/*
 * Holds direct references to the child views of the fragment_revenue_ancillary layout so callers
 * avoid repeated lookups. Both inflate overloads inflate that layout and hand its root to bind.
 * bind can also be called on a root that was inflated elsewhere. bind finds each required child by
 * ID in a fixed order and builds the holder. If any child is absent, it throws an exception that
 * names the first missing ID.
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

public final class FragmentRevenueAncillaryBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView ancillaryRecyclerView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final Toolbar toolbar;

  public FragmentRevenueAncillaryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView ancillaryRecyclerView, @NonNull AppBarLayout appBarLayout,
      @NonNull Button continueButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.ancillaryRecyclerView = ancillaryRecyclerView;
    this.continueButton = continueButton;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRevenueAncillaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRevenueAncillaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, and the root is added to the parent afterwards.
    // This way bind always receives the layout root, not the parent that inflate returns when
    // attaching. If attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_revenue_ancillary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRevenueAncillaryBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block while id still holds the ID that failed.
    // Only a complete set of views reaches the return.
    missingId: {
      id = R.id.ancillary_recycler_view;
      RecyclerView ancillaryRecyclerView = rootView.findViewById(id);
      if (ancillaryRecyclerView == null) {
        break missingId;
      }

      // The app bar must be present for binding to succeed, even though the holder keeps no field
      // for it.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.continue_button;
      Button continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after all four lookups pass, so a root that is not a LinearLayout
      // throws ClassCastException here.
      return new FragmentRevenueAncillaryBinding((LinearLayout) rootView, ancillaryRecyclerView,
          appBarLayout, continueButton, toolbar);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
