/*
 * Binds the item_revenue_pricing layout, exposing its LinearLayout root, a continue
 * AppCompatButton, a pricing LinearLayout and a total-price TextView. inflate builds the view tree
 * and delegates to bind, which looks up the three children in order. bind returns the holder when
 * every child is present, or throws with the resource name of the first missing one.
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

public final class ItemRevenuePricingBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatButton continueButton;

    @NonNull
    public final LinearLayout pricingLayout;

    @NonNull
    public final TextView totalPrice;

    public ItemRevenuePricingBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton continueButton,
            @NonNull LinearLayout pricingLayout, @NonNull TextView totalPrice) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.pricingLayout = pricingLayout;
        this.totalPrice = totalPrice;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRevenuePricingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is created with the parent's layout params but left detached; attaching happens
        // at most once below and requires a non-null parent.
        View root = inflater.inflate(R.layout.item_revenue_pricing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRevenuePricingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Order is continue_button, pricing_layout, total_price, and id always holds the
            // current one, so only the first absent view is reported.
            id = R.id.continue_button;
            AppCompatButton continueButton = rootView.findViewById(id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.pricing_layout;
            LinearLayout pricingLayout = rootView.findViewById(id);
            if (pricingLayout == null) {
                break missingId;
            }

            id = R.id.total_price;
            TextView totalPrice = rootView.findViewById(id);
            if (totalPrice == null) {
                break missingId;
            }

            // All three lookups succeeded; the cast throws ClassCastException if the root is not a
            // LinearLayout.
            return new ItemRevenuePricingBinding((LinearLayout) rootView, continueButton, pricingLayout, totalPrice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
