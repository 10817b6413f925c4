/*
 * Holds the views of an item_cabinet_compulsory_request_file row: a title, a sample text, two
 * LinearLayouts for uploading and listing files, and texts for the upload label and the allowed
 * extensions. inflate builds the row without attaching it, adds it to parent on request, and then
 * calls bind. bind checks the six child IDs in field order and throws a NullPointerException
 * carrying the resource name of the first absent one. Callers therefore get either every field
 * filled or no holder at all.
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

public final class ItemCabinetCompulsoryRequestFileBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout fileUploadLayout;

  @NonNull
  public final LinearLayout filesLayout;

  @NonNull
  public final TextView sample;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView uploadExtensions;

  @NonNull
  public final TextView uploadFileText;

  public ItemCabinetCompulsoryRequestFileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fileUploadLayout, @NonNull LinearLayout filesLayout,
      @NonNull TextView sample, @NonNull TextView title, @NonNull TextView uploadExtensions,
      @NonNull TextView uploadFileText) {
    this.rootView = rootView;
    this.fileUploadLayout = fileUploadLayout;
    this.filesLayout = filesLayout;
    this.sample = sample;
    this.title = title;
    this.uploadExtensions = uploadExtensions;
    this.uploadFileText = uploadFileText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCabinetCompulsoryRequestFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching and makes it return the row itself rather than
    // parent, and bind needs the row as its root.
    View root = inflater.inflate(R.layout.item_cabinet_compulsory_request_file, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCabinetCompulsoryRequestFileBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order the fields are declared. The first null sends control past the
    // block with id still holding that lookup's ID.
    missingId: {
      id = R.id.file_upload_layout;
      // If a view with this ID is not a LinearLayout, the cast throws a ClassCastException rather
      // than the missing-view error.
      LinearLayout fileUploadLayout = (LinearLayout) rootView.findViewById(id);
      if (fileUploadLayout == null) {
        break missingId;
      }

      id = R.id.files_layout;
      LinearLayout filesLayout = (LinearLayout) rootView.findViewById(id);
      if (filesLayout == null) {
        break missingId;
      }

      id = R.id.sample;
      TextView sample = (TextView) rootView.findViewById(id);
      if (sample == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.upload_extensions;
      TextView uploadExtensions = (TextView) rootView.findViewById(id);
      if (uploadExtensions == null) {
        break missingId;
      }

      id = R.id.upload_file_text;
      TextView uploadFileText = (TextView) rootView.findViewById(id);
      if (uploadFileText == null) {
        break missingId;
      }

      // All six lookups succeeded at this point, and the root must be a LinearLayout for the final
      // cast.
      return new ItemCabinetCompulsoryRequestFileBinding((LinearLayout) rootView, fileUploadLayout,
          filesLayout, sample, title, uploadExtensions, uploadFileText);
    }
    // The message carries the resource name rather than the raw integer, so the missing view can
    // be matched to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
