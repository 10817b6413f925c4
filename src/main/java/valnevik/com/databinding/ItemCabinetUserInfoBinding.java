/*
 * Wraps the item_cabinet_user_info layout, a LinearLayout with email, full name, phone and a menu
 * image. There are two inflate variants: one without a parent, and one that optionally attaches to
 * a parent. Both delegate to bind, which resolves the four children in a fixed order and throws on
 * the first one it cannot find.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnevik.R;

public final class ItemCabinetUserInfoBinding {
    public final LinearLayout rootView;

    public final TextView email;

    public final TextView fullName;

    public final ImageView menuImage;

    public final TextView phone;

    public ItemCabinetUserInfoBinding(LinearLayout rootView, TextView email, TextView fullName, ImageView menuImage,
            TextView phone) {
        this.rootView = rootView;
        this.email = email;
        this.fullName = fullName;
        this.menuImage = menuImage;
        this.phone = phone;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemCabinetUserInfoBinding inflate(LayoutInflater inflater) {
        // Passing a null parent with attach false is allowed because addView is never reached. The
        // inflated root then gets no layout parameters from a parent.
        return inflate(inflater, null, false);
    }

    public static ItemCabinetUserInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater returns the inflated root because attachToRoot is false. Adding it to the
        // parent manually keeps that root as the value handed to bind.
        View root = inflater.inflate(R.layout.item_cabinet_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCabinetUserInfoBinding bind(View rootView) {
        // id keeps the last looked-up view so a missing one can be named in the exception.
        int id;
        // Lookups run email, full_name, menu_image, phone. If several are missing, only the first
        // in this order is named, for example menu_image when both menu_image and phone are
        // absent.
        missingId: {
            id = R.id.email;
            TextView email = rootView.findViewById(id);
            if (email == null) {
                break missingId;
            }

            id = R.id.full_name;
            TextView fullName = rootView.findViewById(id);
            if (fullName == null) {
                break missingId;
            }

            id = R.id.menu_image;
            ImageView menuImage = rootView.findViewById(id);
            if (menuImage == null) {
                break missingId;
            }

            id = R.id.phone;
            TextView phone = rootView.findViewById(id);
            if (phone == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout for this cast to succeed.
            return new ItemCabinetUserInfoBinding((LinearLayout) rootView, email, fullName, menuImage, phone);
        }
        // getResourceName turns the numeric id into its full resource name for the message. The
        // exception is thrown instead of returning a binding with null fields.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
