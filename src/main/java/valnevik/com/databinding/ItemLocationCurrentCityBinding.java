/*
 * Binds the item_location_current_city layout, a LinearLayout holding a city code text and a
 * location text. inflate creates the view and hands it to bind. bind resolves both texts by id and
 * throws a NullPointerException naming the first one it cannot find.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnevik.R;

public final class ItemLocationCurrentCityBinding {
    public final LinearLayout rootView;

    public final TextView cityCode;

    public final TextView location;

    public ItemLocationCurrentCityBinding(LinearLayout rootView, TextView cityCode, TextView location) {
        this.rootView = rootView;
        this.cityCode = cityCode;
        this.location = location;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemLocationCurrentCityBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached returns the layout root itself. The root is then added to the
        // parent only when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_location_current_city, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemLocationCurrentCityBinding bind(View rootView) {
        // id keeps the last looked-up view so a missing one can be named in the exception.
        int id;
        // city_code is checked before location, so when both are missing the error names
        // city_code.
        missingId: {
            id = R.id.city_code;
            TextView cityCode = rootView.findViewById(id);
            if (cityCode == null) {
                break missingId;
            }

            id = R.id.location;
            TextView location = rootView.findViewById(id);
            if (location == null) {
                break missingId;
            }

            // Succeeds only when the layout root is a LinearLayout; the two text views may be any
            // depth inside it.
            return new ItemLocationCurrentCityBinding((LinearLayout) rootView, cityCode, location);
        }
        // Resolving the id's resource name makes the message identify the missing view instead of
        // showing a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
