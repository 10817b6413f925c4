/*
 * Binds the item_price_filters layout, exposing its LinearLayout root, a SimpleRangeView range bar
 * and a TextView label. inflate builds the tree and passes it to bind, which casts the root,
 * checks both children and throws with the first missing child's resource name.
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

import me.drararex.simplerangeview.SimpleRangeView;

public final class ItemPriceFiltersBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SimpleRangeView priceRangeBar;

    @NonNull
    public final TextView priceRangeLabel;

    public ItemPriceFiltersBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
            @NonNull SimpleRangeView priceRangeBar, @NonNull TextView priceRangeLabel) {
        this.rootView = rootView;
        this.priceRangeBar = priceRangeBar;
        this.priceRangeLabel = priceRangeLabel;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPriceFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout params here; the addView below attaches it once, and
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_price_filters, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPriceFiltersBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root cast happens before any lookup, so a root that is not a LinearLayout fails
            // with ClassCastException before any id check runs.
            LinearLayout root = (LinearLayout) rootView;
            // id is assigned before each lookup so a break reports exactly the missing child; the
            // range bar is checked before the label.
            id = R.id.price_range_bar;
            SimpleRangeView priceRangeBar = rootView.findViewById(id);
            if (priceRangeBar == null) {
                break missingId;
            }

            id = R.id.price_range_label;
            TextView priceRangeLabel = rootView.findViewById(id);
            if (priceRangeLabel == null) {
                break missingId;
            }

            // The same root object fills both LinearLayout constructor parameters; only the first
            // is stored in rootView.
            return new ItemPriceFiltersBinding(root, root, priceRangeBar, priceRangeLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
