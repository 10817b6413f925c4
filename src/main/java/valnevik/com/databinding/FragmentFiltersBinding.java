/*
 * Wraps the filters layout in an object that exposes its CoordinatorLayout root, the apply button,
 * the dismiss image, the filters RecyclerView and the reset-filters text. Both inflate methods
 * lead to bind. bind checks seven children by id, in a fixed order, and stops at the first missing
 * one with a NullPointerException that names it. Once bind succeeds, the five stored views are
 * final.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valnevik.R;

public final class FragmentFiltersBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton applyButton;

  @NonNull
  public final ImageView dismissImage;

  @NonNull
  public final RecyclerView filtersRecyclerView;

  @NonNull
  public final TextView resetFilters;

  /**
   * container, coordinator, draggerImage and filtersTitle must be present for bind to succeed, but
   * the constructor does not keep them.
   */
  public FragmentFiltersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton applyButton, @NonNull LinearLayout container,
      @NonNull CoordinatorLayout coordinator, @NonNull ImageView dismissImage,
      @NonNull ImageView draggerImage, @NonNull RecyclerView filtersRecyclerView,
      @NonNull TextView filtersTitle, @NonNull TextView resetFilters) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.dismissImage = dismissImage;
    this.filtersRecyclerView = filtersRecyclerView;
    this.resetFilters = resetFilters;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens in addView below, never inside inflate, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFiltersBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    // Each lookup first assigns id. For example, if only filters_title is absent, the first five
    // checks pass, the sixth breaks with id equal to R.id.filters_title, and reset_filters is
    // never looked up.
    missingId: {
      id = R.id.apply_button;
      AppCompatButton applyButton = (AppCompatButton) rootView.findViewById(id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = (LinearLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // The root cast stands in for a lookup of coordinator; a root of another type throws
      // ClassCastException here.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.dismiss_image;
      ImageView dismissImage = (ImageView) rootView.findViewById(id);
      if (dismissImage == null) {
        break missingId;
      }

      id = R.id.dragger_image;
      ImageView draggerImage = (ImageView) rootView.findViewById(id);
      if (draggerImage == null) {
        break missingId;
      }

      id = R.id.filters_recycler_view;
      RecyclerView filtersRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (filtersRecyclerView == null) {
        break missingId;
      }

      id = R.id.filters_title;
      TextView filtersTitle = (TextView) rootView.findViewById(id);
      if (filtersTitle == null) {
        break missingId;
      }

      id = R.id.reset_filters;
      // reset_filters is bound as a TextView, so a view of another type with this id fails the
      // cast.
      TextView resetFilters = (TextView) rootView.findViewById(id);
      if (resetFilters == null) {
        break missingId;
      }

      return new FragmentFiltersBinding((CoordinatorLayout) rootView, applyButton, container,
          coordinator, dismissImage, draggerImage, filtersRecyclerView, filtersTitle, resetFilters);
    }
    // Converts the id left by the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
