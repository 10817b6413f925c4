/*
 * Binds the fragment_booking_passengers layout, whose LinearLayout root holds a continue button
 * and a passenger RecyclerView. Callers either inflate the layout or pass an existing root to
 * bind, and both routes end in bind. bind resolves every child before building the holder of final
 * fields.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.valnevik.R;

public final class FragmentBookingPassengersBinding {

    public final LinearLayout rootView;

    public final AppCompatButton continueButton;

    public final RecyclerView passengersRecyclerView;

    public FragmentBookingPassengersBinding(LinearLayout rootView, AppCompatButton continueButton, RecyclerView passengersRecyclerView) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.passengersRecyclerView = passengersRecyclerView;
    }

    public static FragmentBookingPassengersBinding bind(View view) {
        // i always holds the ID of the lookup in progress, so the single throw at the end names
        // whichever view was missing first. If the button is absent, the RecyclerView is never
        // searched.
        int i = R.id.continue_button;
        AppCompatButton appCompatButton = (AppCompatButton) view.findViewById(R.id.continue_button);
        if (appCompatButton != null) {
            i = R.id.passengers_recycler_view;
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.passengers_recycler_view);
            if (recyclerView != null)
                return new FragmentBookingPassengersBinding((LinearLayout) view, appCompatButton, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentBookingPassengersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentBookingPassengersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_booking_passengers, parent, false);
        // A null parent with attachToParent true would throw here; the one-argument inflate avoids
        // that by passing false.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
