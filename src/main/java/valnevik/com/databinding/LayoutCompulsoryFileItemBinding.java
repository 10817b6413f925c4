/*
 * Wraps layout_compulsory_file_item without data binding. inflate inflates the layout and calls
 * bind. bind looks up the delete image, the file layout and the file name text by id, and builds a
 * binding only when all three are present, with the root cast to LinearLayout. The root and
 * constructor are both public.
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

import com.valnevik.R;

public final class LayoutCompulsoryFileItemBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final LinearLayout fileLayout;

  @NonNull
  public final TextView fileName;

  public LayoutCompulsoryFileItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteImage, @NonNull LinearLayout fileLayout, @NonNull TextView fileName) {
    this.rootView = rootView;
    this.deleteImage = deleteImage;
    this.fileLayout = fileLayout;
    this.fileName = fileName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompulsoryFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompulsoryFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params, and the view is not attached here; the next lines
    // attach it only when asked.
    View root = inflater.inflate(R.layout.layout_compulsory_file_item, parent, false);
    // Passing true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompulsoryFileItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run delete_image, file_layout, file_name; a null result breaks out with id still
    // naming that view.
    missingId: {
      id = R.id.delete_image;
      ImageView deleteImage = rootView.findViewById(id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.file_layout;
      LinearLayout fileLayout = rootView.findViewById(id);
      if (fileLayout == null) {
        break missingId;
      }

      id = R.id.file_name;
      TextView fileName = rootView.findViewById(id);
      if (fileName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException once all three ids
      // are found.
      return new LayoutCompulsoryFileItemBinding((LinearLayout) rootView, deleteImage, fileLayout, fileName);
    }
    // If delete_image is missing, the later lookups never run, and the message names delete_image
    // in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
