/*
 * Click callback that identifies a time item by leg, segment and item index.
 */
package valnevik.com.listeners;

public interface OnTimeItemClickListener{
    void onTimeItemClick(int legIndex, int segmentIndex, int timeItemIndex);
}
