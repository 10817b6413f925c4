/*
 * Binds the item_revenue_ancillaries layout, exposing its LinearLayout root, two AppCompatButtons,
 * two container LinearLayouts and two total-price TextViews as final fields. inflate creates the
 * view tree and hands it to bind. bind looks up the six children in a fixed order: baggage button,
 * meal button, baggage layout, meal layout, baggage total, meal total. It returns a filled holder
 * only when all six exist, otherwise it throws a NullPointerException whose message carries the
 * resource name of the first one missing.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.valnevik.R;

public final class ItemRevenueAncillariesBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatButton addBaggageButton;

    @NonNull
    public final AppCompatButton addMealButton;

    @NonNull
    public final LinearLayout baggageLayout;

    @NonNull
    public final LinearLayout mealLayout;

    @NonNull
    public final TextView totalPriceBaggage;

    @NonNull
    public final TextView totalPriceMeal;

    public ItemRevenueAncillariesBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton addBaggageButton,
            @NonNull AppCompatButton addMealButton, @NonNull LinearLayout baggageLayout,
            @NonNull LinearLayout mealLayout, @NonNull TextView totalPriceBaggage, @NonNull TextView totalPriceMeal) {
        this.rootView = rootView;
        this.addBaggageButton = addBaggageButton;
        this.addMealButton = addMealButton;
        this.baggageLayout = baggageLayout;
        this.mealLayout = mealLayout;
        this.totalPriceBaggage = totalPriceBaggage;
        this.totalPriceMeal = totalPriceMeal;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRevenueAncillariesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent provides layout params while attaching is deferred, so the root is added to
        // the parent at most once, via addView below; that call needs a non-null parent.
        View root = inflater.inflate(R.layout.item_revenue_ancillaries, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRevenueAncillariesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each step records its id before searching, so breaking out leaves id pointing at the
            // failing view. For example, if both buttons resolve but baggage_layout does not, id
            // equals R.id.baggage_layout when the exception is built.
            id = R.id.add_baggage_button;
            AppCompatButton addBaggageButton = rootView.findViewById(id);
            if (addBaggageButton == null) {
                break missingId;
            }

            id = R.id.add_meal_button;
            AppCompatButton addMealButton = rootView.findViewById(id);
            if (addMealButton == null) {
                break missingId;
            }

            id = R.id.baggage_layout;
            LinearLayout baggageLayout = rootView.findViewById(id);
            if (baggageLayout == null) {
                break missingId;
            }

            id = R.id.meal_layout;
            LinearLayout mealLayout = rootView.findViewById(id);
            if (mealLayout == null) {
                break missingId;
            }

            id = R.id.total_price_baggage;
            TextView totalPriceBaggage = rootView.findViewById(id);
            if (totalPriceBaggage == null) {
                break missingId;
            }

            id = R.id.total_price_meal;
            TextView totalPriceMeal = rootView.findViewById(id);
            if (totalPriceMeal == null) {
                break missingId;
            }

            // All six children were found here; the root must be a LinearLayout or the cast throws
            // ClassCastException.
            return new ItemRevenueAncillariesBinding((LinearLayout) rootView, addBaggageButton, addMealButton,
                    baggageLayout, mealLayout, totalPriceBaggage, totalPriceMeal);
        }
        // The numeric id is turned back into a resource name, so the error identifies the missing
        // child by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
