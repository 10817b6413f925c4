/*
 * Binds the item_location_history_item layout, a LinearLayout with a clear image and a location
 * text. inflate produces the view tree, and bind looks up both children by id. bind returns a
 * binding only when both are present, and otherwise throws with the missing view's resource name.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnevik.R;

public final class ItemLocationHistoryItemBinding {
    public final LinearLayout rootView;

    public final ImageView clearImage;

    public final TextView location;

    public ItemLocationHistoryItemBinding(LinearLayout rootView, ImageView clearImage, TextView location) {
        this.rootView = rootView;
        this.clearImage = clearImage;
        this.location = location;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemLocationHistoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The false flag makes inflate return the layout root. Attaching afterwards with addView
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_location_history_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemLocationHistoryItemBinding bind(View rootView) {
        // id keeps the last looked-up view so a missing one can be named in the exception.
        int id;
        // clear_image is looked up first and location second; a break from either skips the
        // constructor call.
        missingId: {
            id = R.id.clear_image;
            ImageView clearImage = rootView.findViewById(id);
            if (clearImage == null) {
                break missingId;
            }

            id = R.id.location;
            TextView location = rootView.findViewById(id);
            if (location == null) {
                break missingId;
            }

            // The constructor stores the views as given. The cast requires the root view to be a
            // LinearLayout.
            return new ItemLocationHistoryItemBinding((LinearLayout) rootView, clearImage, location);
        }
        // Only reached after a failed lookup; id still holds the id that findViewById could not
        // resolve.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
