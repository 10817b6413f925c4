/*
 * Callback that receives the row and column of a chosen price.
 */
package valnevik.com.widgets.nearest_dates;

public interface OnChoosePriceListener {

    void onPriceChosen(int row, int column);
}
