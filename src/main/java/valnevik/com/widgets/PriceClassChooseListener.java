/*
 * Callback that receives the chosen price class as an int code.
 */
package valnevik.com.widgets;

public interface PriceClassChooseListener {
    void onPriceClassChose(int classType);
}
