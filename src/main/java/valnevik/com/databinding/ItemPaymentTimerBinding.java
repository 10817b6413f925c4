/*
 * Binds the item_payment_timer layout: a LinearLayout root plus five TextViews for an expiration
 * date, hours, an hours divider, minutes and seconds. inflate creates the tree and hands it to
 * bind, which finds each child in declaration order and either builds the holder or throws a
 * NullPointerException carrying the resource name of the first missing view. All fields are final
 * and set only through the constructor, so a holder always refers to one fixed view tree.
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

public final class ItemPaymentTimerBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView expirationDate;

    @NonNull
    public final TextView hoursContainer;


    @NonNull
    public final TextView hoursDivider;


    @NonNull
    public final TextView minutesContainer;

    @NonNull
    public final TextView secondsContainer;

    public ItemPaymentTimerBinding(@NonNull LinearLayout rootView, @NonNull TextView expirationDate,
            @NonNull TextView hoursContainer, @NonNull TextView hoursDivider, @NonNull TextView minutesContainer,
            @NonNull TextView secondsContainer) {
        this.rootView = rootView;
        this.expirationDate = expirationDate;
        this.hoursContainer = hoursContainer;
        this.hoursDivider = hoursDivider;
        this.minutesContainer = minutesContainer;
        this.secondsContainer = secondsContainer;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPaymentTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params without attaching; attachment, if requested, happens
        // once below and then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_payment_timer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPaymentTimerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The lookups run in a fixed order: expiration_date, hours_container, hours_divider,
            // minutes_container, seconds_container. id always holds the one being tried, so if
            // hours_divider is absent the error names hours_divider even when later views are also
            // absent.
            id = R.id.expiration_date;
            TextView expirationDate = rootView.findViewById(id);
            if (expirationDate == null) {
                break missingId;
            }

            id = R.id.hours_container;
            TextView hoursContainer = rootView.findViewById(id);
            if (hoursContainer == null) {
                break missingId;
            }

            id = R.id.hours_divider;
            TextView hoursDivider = rootView.findViewById(id);
            if (hoursDivider == null) {
                break missingId;
            }

            id = R.id.minutes_container;
            TextView minutesContainer = rootView.findViewById(id);
            if (minutesContainer == null) {
                break missingId;
            }

            id = R.id.seconds_container;
            TextView secondsContainer = rootView.findViewById(id);
            if (secondsContainer == null) {
                break missingId;
            }

            // Every lookup succeeded at this point; the root is cast to LinearLayout, which throws
            // ClassCastException for any other root type.
            return new ItemPaymentTimerBinding((LinearLayout) rootView, expirationDate, hoursContainer, hoursDivider,
                    minutesContainer, secondsContainer);
        }
        // Converts the failing id back to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
