/*
 * Single-method callback that receives x and y scroll coordinates.
 */
package valnevik.com.widgets.nearest_dates;

public interface OnGridScrollListener {

    void scrollRowTo(int x, int y);
}
