/*
 * Binds the fragment_citizenship layout, a ConstraintLayout holding a header, a close image, a
 * search field, a recycler view and an empty-state text. The search field is the SearchView from
 * the project's own widgets package, not the platform class. inflate creates the tree and hands it
 * to bind, which requires all five children before returning an instance. The fields give a screen
 * direct handles for listing entries, filtering them through the search view and showing the empty
 * text.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import valnevik.com.widgets.city.search.SearchView;

import com.valnevik.R;

public final class FragmentCitizenshipBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView citizenshipRecycler;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView emptyView;

  /**
   * The field has the project's SearchView type, so bind's cast throws ClassCastException if the
   * layout declares a different widget under this id.
   */
  @NonNull
  public final SearchView searchView;

  public FragmentCitizenshipBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView citizenshipRecycler, @NonNull ImageView close,
      @NonNull TextView emptyView, @NonNull LinearLayout header, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.citizenshipRecycler = citizenshipRecycler;
    this.close = close;
    this.emptyView = emptyView;
    this.searchView = searchView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCitizenshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCitizenshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. When attachToParent is true, addView below
    // does it, and parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_citizenship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCitizenshipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.citizenshipRecycler;
      RecyclerView citizenshipRecycler = (RecyclerView) rootView.findViewById(id);
      if (citizenshipRecycler == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = (ImageView) rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = (TextView) rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      // The header is required like every other child here; a layout without it makes bind throw
      // with the header's resource name.
      id = R.id.header;
      LinearLayout header = (LinearLayout) rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = (SearchView) rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must be that type or a
      // subclass.
      return new FragmentCitizenshipBinding((ConstraintLayout) rootView, citizenshipRecycler, close,
          emptyView, header, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
