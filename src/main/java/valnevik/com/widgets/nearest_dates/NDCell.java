/*
 * Plain data holder for one grid cell's position, flags and price text.
 */
package valnevik.com.widgets.nearest_dates;

public class NDCell {

    public int left;
    public int top;
    public boolean underlined;
    public boolean minPrice;
    public boolean chosen;
    public String price;
}
