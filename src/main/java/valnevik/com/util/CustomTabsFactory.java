/*
 * Builds the fixed tab lists for two transaction screens. Each tab pairs a localized label from
 * resources with a filter key string and a false flag, and list order is display order.
 */
package valnevik.com.util;

import android.content.Context;

import valnevik.com.cabinet.model.corporate.TabModel;

import com.valnevik.R;

import java.util.ArrayList;
import java.util.List;

public final class CustomTabsFactory {

    /**
     * Bonus transactions get four tabs. The key "purchase" appears here under the refill label,
     * whereas getTransactionsTabs shows the same key under the purchase label.
     */
    public static List<TabModel> getBonusTransactionsTabs(Context context) {
        List<TabModel> items = new ArrayList<>();
        items.add(new TabModel(context.getString(R.string.tab_all), "all", false));
        items.add(new TabModel(context.getString(R.string.tab_refill), "purchase", false));
        items.add(new TabModel(context.getString(R.string.tab_transfer_deposit), "deposit_transfer", false));
        items.add(new TabModel(context.getString(R.string.tab_refund), "refund", false));
        return items;
    }

    /**
     * Five tabs: all, purchase, replenishment, exchange and refund. The keys differ from the bonus
     * list for replenishment and exchange.
     */
    public static List<TabModel> getTransactionsTabs(Context context) {
        List<TabModel> items = new ArrayList<>();
        items.add(new TabModel(context.getString(R.string.tab_all), "all", false));
        items.add(new TabModel(context.getString(R.string.tab_purchase), "purchase", false));
        items.add(new TabModel(context.getString(R.string.tab_replenishment), "replenishment", false));
        items.add(new TabModel(context.getString(R.string.tab_exchange), "exchange", false));
        items.add(new TabModel(context.getString(R.string.tab_refund), "refund", false));
        return items;
    }
}
