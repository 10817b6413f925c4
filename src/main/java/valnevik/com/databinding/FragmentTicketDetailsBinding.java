/*
 * Binds the ticket details layout, a CoordinatorLayout that holds a button, a recycler view, a
 * dismiss image and a header title. inflate creates the tree and delegates to bind. bind resolves
 * six ids in order and returns an instance holding the top view and the views kept as fields. A
 * layout without one of those ids, or with a top view of another type, fails inside bind instead
 * of leaving a null field for callers to hit later.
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
import androidx.recyclerview.widget.RecyclerView;

import com.valnevik.R;

public final class FragmentTicketDetailsBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Button chooseButton;

  @NonNull
  public final RecyclerView detailsRecyclerView;

  @NonNull
  public final ImageView dismissImage;

  @NonNull
  public final TextView headerTitle;

  public FragmentTicketDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button chooseButton, @NonNull LinearLayout container,
      @NonNull CoordinatorLayout root, @NonNull RecyclerView detailsRecyclerView,
      @NonNull ImageView dismissImage, @NonNull ImageView draggerImage,
      @NonNull TextView headerTitle) {
    this.rootView = rootView;
    this.chooseButton = chooseButton;
    this.detailsRecyclerView = detailsRecyclerView;
    this.dismissImage = dismissImage;
    this.headerTitle = headerTitle;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that does not attach the result to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's top view, which bind then casts;
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ticket_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketDetailsBinding bind(@NonNull View rootView) {
    // Each break skips the constructor call and jumps to the throw below, with id still set to the
    // lookup that failed.
    int id;
    missingId: {
      id = R.id.choose_button;
      Button chooseButton = rootView.findViewById(id);
      if (chooseButton == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.details_recycler_view;
      // The list's adapter and layout manager are not set here; that is left to the caller.
      RecyclerView detailsRecyclerView = rootView.findViewById(id);
      if (detailsRecyclerView == null) {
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

      // The cast requires the layout's top view to be a CoordinatorLayout, or ClassCastException
      // is thrown before any instance exists.
      return new FragmentTicketDetailsBinding((CoordinatorLayout) rootView, chooseButton, container,
          (CoordinatorLayout) rootView, detailsRecyclerView, dismissImage, draggerImage,
          headerTitle);
    }
    // Lookups run choose_button, container, details_recycler_view, dismiss_image, dragger_image,
    // header_title, so if two are absent only the earlier one is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
