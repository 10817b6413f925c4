/*
 * Binds the item_revenue_products layout, whose LinearLayout root holds one required products
 * LinearLayout. inflate builds the tree and hands it to bind, which returns the holder or throws
 * naming the missing child.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnevik.R;

public final class ItemRevenueProductsBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout productsLayout;

    public ItemRevenueProductsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout productsLayout) {
        this.rootView = rootView;
        this.productsLayout = productsLayout;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRevenueProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only; if attachToParent is true, the root is added
        // once below and parent must be non-null.
        View root = inflater.inflate(R.layout.item_revenue_products, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRevenueProductsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // A break can only come from this single lookup, so id already equals
            // R.id.products_layout when the exception is built.
            id = R.id.products_layout;
            LinearLayout productsLayout = rootView.findViewById(id);
            if (productsLayout == null) {
                break missingId;
            }

            return new ItemRevenueProductsBinding((LinearLayout) rootView, productsLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
