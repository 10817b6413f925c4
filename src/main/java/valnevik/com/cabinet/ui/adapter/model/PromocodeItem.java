/*
 * Finance list row that wraps one HistoryData entry and reports TYPE_PROMOCODE (3), which differs
 * from the header type 1.
 */
package valnevik.com.cabinet.ui.adapter.model;

import valnevik.com.cabinet.model.HistoryData;

public class PromocodeItem implements FinanceListItem {

    public HistoryData mHistoryData;

    public PromocodeItem(HistoryData historyData) {
        mHistoryData = historyData;
    }

    public HistoryData getHistoryData() {
        return mHistoryData;
    }

    @Override
    public int getItemType() {
        return TYPE_PROMOCODE;
    }
}
