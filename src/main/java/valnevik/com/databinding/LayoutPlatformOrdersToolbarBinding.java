/*
 * Plain view binding for the platform orders toolbar, not backed by ViewDataBinding. inflate
 * builds the layout and then calls bind. bind finds the back image and the header by id and throws
 * as soon as either one is missing, naming the missing id. The root view must be a FrameLayout.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnevik.R;

public final class LayoutPlatformOrdersToolbarBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView header;

  public LayoutPlatformOrdersToolbarBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backImage, @NonNull TextView header) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.header = header;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlatformOrdersToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the parent only supplies layout parameters; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.layout_platform_orders_toolbar, parent, false);
    // Passing true requires a non-null parent, since the view is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlatformOrdersToolbarBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block breaks out on the first null lookup, with id still holding that view's id.
    // Reaching the end of the block means both views were found.
    missingId: {
      id = R.id.back_image;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new LayoutPlatformOrdersToolbarBinding((FrameLayout) rootView, backImage, header);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
