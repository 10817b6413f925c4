/*
 * Binds the item_location_search layout, a LinearLayout whose subtree holds an airports layout, a
 * city container, a flag image, a city code text and a location text. inflate creates the views
 * and calls bind. bind resolves the five children one after another and builds the binding only
 * when all are found. A missing child raises a NullPointerException carrying the resource name of
 * the first id that failed.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnevik.R;

public final class ItemLocationSearchBinding {
    public final LinearLayout rootView;

    public final LinearLayout airportsLayout;

    public final TextView cityCode;

    public final LinearLayout cityContainer;

    public final ImageView flagImage;

    public final TextView location;

    public ItemLocationSearchBinding(LinearLayout rootView, LinearLayout airportsLayout, TextView cityCode,
            LinearLayout cityContainer, ImageView flagImage, TextView location) {
        this.rootView = rootView;
        this.airportsLayout = airportsLayout;
        this.cityCode = cityCode;
        this.cityContainer = cityContainer;
        this.flagImage = flagImage;
        this.location = location;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemLocationSearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Returning the unattached root lets bind work on the layout itself. The parent is used
        // for layout parameters and, if attachToParent is set, as the container.
        View root = inflater.inflate(R.layout.item_location_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemLocationSearchBinding bind(View rootView) {
        // id keeps the last looked-up view so a missing one can be named in the exception.
        int id;
        // Order is airports_layout, city_code, city_container, flag_image, location. For example,
        // if only flag_image and location are absent, the message names flag_image.
        missingId: {
            id = R.id.airports_layout;
            // findViewById searches the root and all of its descendants, so these views need not
            // be direct children of the root.
            LinearLayout airportsLayout = rootView.findViewById(id);
            if (airportsLayout == null) {
                break missingId;
            }

            id = R.id.city_code;
            TextView cityCode = rootView.findViewById(id);
            if (cityCode == null) {
                break missingId;
            }

            id = R.id.city_container;
            LinearLayout cityContainer = rootView.findViewById(id);
            if (cityContainer == null) {
                break missingId;
            }

            id = R.id.flag_image;
            ImageView flagImage = rootView.findViewById(id);
            if (flagImage == null) {
                break missingId;
            }

            id = R.id.location;
            TextView location = rootView.findViewById(id);
            if (location == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; another root class fails here with
            // ClassCastException.
            return new ItemLocationSearchBinding((LinearLayout) rootView, airportsLayout, cityCode, cityContainer,
                    flagImage, location);
        }
        // id is left at the failing lookup by the break, so the name matches the view that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
