/*
 * Wraps a list of SegmentData from the booking seats model as one list entry of type TYPE_SEGMENT,
 * keeping the list reference unchanged.
 */
package valnevik.com.cabinet.ui.adapter.orders.model;

import valnevik.com.avia.model.booking.seats.SegmentData;

import java.util.List;

public class SegmentItem implements ListItem {

    public List<SegmentData> mSegmentData;

    public SegmentItem(List<SegmentData> segmentData) {
        mSegmentData = segmentData;
    }

    public List<SegmentData> getSegmentData() {
        return mSegmentData;
    }

    @Override
    public int getItemType() {
        return TYPE_SEGMENT;
    }
}
