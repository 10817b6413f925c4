/*
 * Single-method callback that receives the PlaceButton widget of a selected place.
 */
package valnevik.com.listeners;

import valnevik.com.widgets.railways.PlaceButton;

public interface OnPlaceSelectedListener {
    void onPlaceSelected(PlaceButton place);
}
