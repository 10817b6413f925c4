/*
 * Applies seat-selection rules to PlaceButton taps: all picked places share one wagon, each new
 * one lies within two numbers of one already picked, and at most four are held. onPlaceSelected
 * toggles the button's selected flag and background, shows a Toast when a rule blocks the tap, and
 * reports the new count through OnPlaceChangedListener.
 */
package valnevik.com.util.railways

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.core.content.ContextCompat
import valnevik.com.listeners.OnPlaceSelectedListener
import valnevik.com.util.AnalyticsHelper
import valnevik.com.widgets.railways.PlaceButton
import com.valnevik.R

class PlacesHandler(val context: Context) : OnPlaceSelectedListener {
    /**
     * -1 means no wagon is locked yet; the first accepted tap sets it and releasing the last place
     * resets it.
     */
    var currentWagonNumber = -1
    val selectedPlaces = mutableListOf<Int>()
    var mOnPlaceChangedListener: OnPlaceChangedListener? = null

    /**
     * True when any picked place differs by at most 2; for example with 5 picked, 7 passes and 8
     * fails.
     */
    fun isNeighbor(place: Int) =
        selectedPlaces.any { Math.abs(place - it) < 3 }

    override fun onPlaceSelected(placeButton: PlaceButton) {
        val placeNumber = placeButton.placeNumber
        if (currentWagonNumber != -1 && placeButton.wagonNumber != currentWagonNumber) {
            //selected place from different wagon
            Toast.makeText(
                context,
                context.getString(R.string.different_wagon_selected_error),
                Toast.LENGTH_LONG
            ).show()
            return
        }
        currentWagonNumber = placeButton.wagonNumber
        // Skipped when nothing is picked yet or the tapped button is being deselected, so
        // releasing a place never hits the neighbor rule.
        if (!(selectedPlaces.isEmpty() || placeButton.isSelected) && !isNeighbor(placeNumber)) {
            //selected not neighbor place
            Toast.makeText(
                context,
                context.getString(R.string.places_handler_must_be_sequent),
                Toast.LENGTH_LONG
            ).show()
            return
        }
        // A fifth place is refused here, while deselection passes even with four picked.
        if (selectedPlaces.size != 4 || placeButton.isSelected) {
            if (placeButton.isSelected) {
                selectedPlaces.remove(placeNumber)
                placeButton.isSelected = false
                placeButton.background = ContextCompat.getDrawable(context, R.drawable.place_button_bg)
                // Releasing the last place unlocks the wagon so the next tap may come from any
                // wagon.
                if (selectedPlaces.isEmpty()) {
                    currentWagonNumber = -1
                }
                if (mOnPlaceChangedListener != null) {
                    mOnPlaceChangedListener!!.onPlaceChanged(selectedPlaces.size, placeButton.wagonNumber)
                }
                // Returns early so the listener below is not called a second time for the same
                // tap.
                return
            } else {
                selectedPlaces.add(placeNumber)
                placeButton.background =
                    ContextCompat.getDrawable(context, R.drawable.place_button_bg_selected)
                placeButton.isSelected = true
            }
        } else {
            //more than four places selected
            Toast.makeText(
                context,
                context.getString(R.string.max_place_selected_error),
                Toast.LENGTH_LONG
            )
                .show()
            // On this path the list is unchanged, yet the listener below is still called with the
            // same count of four.
            sendEvent(context, "selected_more_places_than_four", Bundle())
        }
        if (mOnPlaceChangedListener != null) {
            mOnPlaceChangedListener!!.onPlaceChanged(selectedPlaces.size, placeButton.wagonNumber)
        }
    }

    fun sendEvent(context: Context, event: String, bundle: Bundle) {
        AnalyticsHelper.logFirebaseEvent(context, event, bundle)
        AnalyticsHelper.logAppMetricaEvent(event, bundle)
    }

    fun setOnPlaceChangedListener(onPlaceChangedListener: OnPlaceChangedListener) {
        mOnPlaceChangedListener = onPlaceChangedListener
    }

    /**
     * Resets only this handler's state; buttons keep their selected flag and background, and no
     * listener is called.
     */
    fun clearSelectedPlaces() {
        selectedPlaces.clear()
        currentWagonNumber = -1
    }

    interface OnPlaceChangedListener {
        fun onPlaceChanged(selectedPlacesCount: Int, wagonNumber: Int)
    }
}
