/*
 * Binds an inflated bottom-sheet layout so the camera, document and photo TextViews can be used as
 * fields. Callers either inflate the layout through inflate or pass an existing root view to bind.
 * Both paths end in bind, which looks up each view by id and either builds the holder or throws.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnevik.R;

public final class BottomSheetFragmentFileSourceSelectionBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView camera;

  @NonNull
  public final TextView document;

  @NonNull
  public final TextView photo;

  public BottomSheetFragmentFileSourceSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView camera, @NonNull TextView document, @NonNull TextView photo) {
    this.rootView = rootView;
    this.camera = camera;
    this.document = document;
    this.photo = photo;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFragmentFileSourceSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached so that bind receives the layout's own root. When
    // attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.bottom_sheet_fragment_file_source_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFragmentFileSourceSelectionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path with id still holding the
    // missing id. For example, if camera is found but document is not, the message names
    // R.id.document.
    missingId: {
      id = R.id.camera;
      TextView camera = rootView.findViewById(id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.document;
      TextView document = rootView.findViewById(id);
      if (document == null) {
        break missingId;
      }

      id = R.id.photo;
      TextView photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new BottomSheetFragmentFileSourceSelectionBinding((LinearLayout) rootView, camera,
          document, photo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
