/*
 * Binds the item_revenue_packages layout, whose LinearLayout root holds one required packages
 * LinearLayout. inflate builds the tree and passes it to bind, which either returns the holder or
 * throws with the missing child's resource name.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnevik.R;

public final class ItemRevenuePackagesBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout packagesLayout;

    public ItemRevenuePackagesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout packagesLayout) {
        this.rootView = rootView;
        this.packagesLayout = packagesLayout;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRevenuePackagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching keeps the parent's layout params; attaching happens once
        // below and requires a non-null parent.
        View root = inflater.inflate(R.layout.item_revenue_packages, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRevenuePackagesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // With only one required child, a break here always means packages_layout is absent,
            // and id already names it for the exception.
            id = R.id.packages_layout;
            LinearLayout packagesLayout = rootView.findViewById(id);
            if (packagesLayout == null) {
                break missingId;
            }

            return new ItemRevenuePackagesBinding((LinearLayout) rootView, packagesLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
