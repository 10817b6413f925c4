/*
 * Groups a set of ProductPassenger objects into one list entry that reports TYPE_PASSENGER; the
 * set is kept by reference, so later changes to it show through.
 */
package valnevik.com.cabinet.ui.adapter.orders.model;

import valnevik.com.cabinet.model.orders.ProductPassenger;

import java.util.Set;

public class PassengerItem implements ListItem {

    public Set<ProductPassenger> mPassengerSet;

    public PassengerItem(Set<ProductPassenger> passengerSet) {
        mPassengerSet = passengerSet;
    }

    public Set<ProductPassenger> getPassengerSet() {
        return mPassengerSet;
    }

    @Override
    public int getItemType() {
        return TYPE_PASSENGER;
    }
}
