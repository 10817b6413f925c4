/*
 * Binds the item_passenger_extra_baggage layout, exposing its LinearLayout root, a name TextView
 * and a segments LinearLayout as final fields. inflate builds the tree and delegates to bind,
 * which checks both children and fails fast with the name of the first one missing.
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

public final class ItemPassengerExtraBaggageBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView nameTextView;


    @NonNull
    public final LinearLayout segmentsLayout;

    public ItemPassengerExtraBaggageBinding(@NonNull LinearLayout rootView, @NonNull TextView nameTextView,
            @NonNull LinearLayout segmentsLayout) {
        this.rootView = rootView;
        this.nameTextView = nameTextView;
        this.segmentsLayout = segmentsLayout;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPassengerExtraBaggageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the parent's layout params while leaving the single
        // addView below to decide attachment; a null parent with attachToParent true would fail
        // there.
        View root = inflater.inflate(R.layout.item_passenger_extra_baggage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPassengerExtraBaggageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {

            // id is updated before every lookup so the exception after the block reports whichever
            // view broke out first; nameTextView is checked before segmentsLayout.
            id = R.id.nameTextView;
            TextView nameTextView = rootView.findViewById(id);
            if (nameTextView == null) {
                break missingId;
            }

            id = R.id.segmentsLayout;
            LinearLayout segmentsLayout = rootView.findViewById(id);
            if (segmentsLayout == null) {
                break missingId;
            }

            // Only reached when both lookups succeeded; the root must itself be a LinearLayout or
            // the cast throws.
            return new ItemPassengerExtraBaggageBinding((LinearLayout) rootView, nameTextView,segmentsLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
