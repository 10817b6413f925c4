/*
 * Binds the item_feature_filters layout, a LinearLayout holding three AppCompatCheckBox filters:
 * baggage-only, direct-flight and refundable-only. inflate creates the layout detached, optionally
 * adds it to the parent, and then calls bind. bind looks up the three boxes by id and returns a
 * binding only if all exist, so callers can use the public fields without null checks.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.valnevik.R;

public final class ItemFeatureFiltersBinding {
    public final LinearLayout rootView;

    public final AppCompatCheckBox filterBaggageOnlyFlightCheckBox;

    public final AppCompatCheckBox filterDirectFlightCheckBox;

    public final AppCompatCheckBox filterRefundableOnlyCheckBox;

    public ItemFeatureFiltersBinding(LinearLayout rootView,
            AppCompatCheckBox filterBaggageOnlyFlightCheckBox, AppCompatCheckBox filterDirectFlightCheckBox,
            AppCompatCheckBox filterRefundableOnlyCheckBox) {
        this.rootView = rootView;
        this.filterBaggageOnlyFlightCheckBox = filterBaggageOnlyFlightCheckBox;
        this.filterDirectFlightCheckBox = filterDirectFlightCheckBox;
        this.filterRefundableOnlyCheckBox = filterRefundableOnlyCheckBox;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemFeatureFiltersBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root that bind expects;
        // attachToParent true then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_feature_filters, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemFeatureFiltersBinding bind(View rootView) {
        // id keeps the last looked-up view so a missing one can be named in the exception.
        int id;
        // Lookup order is baggage, direct, refundable. The first one not found stops the search,
        // and its id ends up in the error message.
        missingId: {
            id = R.id.filter_baggage_only_flight_check_box;
            // findViewById infers the AppCompatCheckBox type from the assignment, so a view with
            // this id but another class throws ClassCastException rather than being reported as
            // missing.
            AppCompatCheckBox filterBaggageOnlyFlightCheckBox = rootView.findViewById(id);
            if (filterBaggageOnlyFlightCheckBox == null) {
                break missingId;
            }

            id = R.id.filter_direct_flight_check_box;
            AppCompatCheckBox filterDirectFlightCheckBox = rootView.findViewById(id);
            if (filterDirectFlightCheckBox == null) {
                break missingId;
            }

            id = R.id.filter_refundable_only_check_box;
            AppCompatCheckBox filterRefundableOnlyCheckBox = rootView.findViewById(id);
            if (filterRefundableOnlyCheckBox == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so the layout's top element must be one.
            return new ItemFeatureFiltersBinding((LinearLayout) rootView, filterBaggageOnlyFlightCheckBox,
                    filterDirectFlightCheckBox, filterRefundableOnlyCheckBox);
        }
        // This line is reached only through a break, so id always holds the lookup that returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
