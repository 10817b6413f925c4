/*
 * Holds typed references to a FrameLayout root, a check image and a sort-label text view from
 * layout_sort_item. inflate creates the views and delegates to bind. bind looks up each required
 * child by id and either builds the holder or throws, naming the first id it could not find.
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

public final class LayoutSortItemBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView checkImage;

    @NonNull
    public final TextView sortItem;

    public LayoutSortItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView checkImage,
            @NonNull TextView sortItem) {
        this.rootView = rootView;
        this.checkImage = checkImage;
        this.sortItem = sortItem;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSortItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only so the root gets matching layout params, and it never
        // attaches the view itself. Adding the view by hand keeps the returned root as the
        // inflated view rather than the parent. When attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.layout_sort_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSortItemBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block exits at the first missing child and leaves id set to that child's id
        // for the error below. rootView must itself be a FrameLayout, or the cast on return
        // throws.
        missingId: {
            id = R.id.check_image;
            ImageView checkImage = rootView.findViewById(id);
            if (checkImage == null) {
                break missingId;
            }

            id = R.id.sort_item;
            TextView sortItem = rootView.findViewById(id);
            if (sortItem == null) {
                break missingId;
            }

            return new LayoutSortItemBinding((FrameLayout) rootView, checkImage, sortItem);
        }
        // For example, if check_image is present but sort_item is absent, id is R.id.sort_item and
        // the exception message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
