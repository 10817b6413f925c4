/*
 * Holds typed references to the views of the fragment_location_search layout: the search field,
 * its result list, the back and clear icons, two text views and an empty-state layout. Either
 * inflate overload builds the view tree and passes its root to bind. bind looks up each required
 * child by id in a fixed order and stops with an exception at the first one that is absent. The
 * constructor only stores the references it is handed, and getRoot returns the CoordinatorLayout
 * at the top of the tree.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valnevik.R;

public final class FragmentLocationSearchBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView clearImage;

  @NonNull
  public final TextView direction;

  @NonNull
  public final TextView hint;

  @NonNull
  public final LinearLayout emptyLocationView;

  @NonNull
  public final AppCompatEditText locationSearchEditText;

  @NonNull
  public final RecyclerView locationSearchRecyclerView;

  public FragmentLocationSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView backImage, @NonNull ImageView clearImage, @NonNull TextView direction,
      @NonNull TextView hint, @NonNull LinearLayout emptyLocationView, @NonNull AppCompatEditText locationSearchEditText,
      @NonNull RecyclerView locationSearchRecyclerView) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.clearImage = clearImage;
    this.direction = direction;
    this.hint = hint;
    this.emptyLocationView = emptyLocationView;
    this.locationSearchEditText = locationSearchEditText;
    this.locationSearchRecyclerView = locationSearchRecyclerView;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build the root's layout params from, and
    // nothing is attached; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it, and attaching is done
    // below instead of by the inflater; true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_location_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationSearchBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out to the throw below, and because id is assigned
    // before each findViewById it still holds the id of the view that was not found.
    missingId: {
      id = R.id.back_image;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.clear_image;
      ImageView clearImage = rootView.findViewById(id);
      if (clearImage == null) {
        break missingId;
      }

      id = R.id.direction;
      TextView direction = rootView.findViewById(id);
      if (direction == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.empty_location_view;
      LinearLayout emptyLocationView = rootView.findViewById(id);
      if (emptyLocationView == null) {
        break missingId;
      }

      id = R.id.location_search_edit_text;
      AppCompatEditText locationSearchEditText = rootView.findViewById(id);
      if (locationSearchEditText == null) {
        break missingId;
      }

      id = R.id.location_search_recycler_view;
      RecyclerView locationSearchRecyclerView = rootView.findViewById(id);
      if (locationSearchRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a CoordinatorLayout,
      // even after all seven children were found.
      return new FragmentLocationSearchBinding((CoordinatorLayout) rootView, backImage, clearImage,
          direction, hint, emptyLocationView, locationSearchEditText, locationSearchRecyclerView);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the message names the
    // exact missing view; with several missing, only the first in lookup order, starting from
    // back_image, is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
