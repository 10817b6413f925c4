/*
 * Describes one date near the searched date with its price and weekday, built either by Gson or by
 * the constructor. Display getters turn the raw yyyy-MM-dd date and the price string into text for
 * the screen.
 */
package valnevik.com.railways.model.search;

import valnevik.com.util.DateUtil;
import valnevik.com.util.StringUtil;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NearbyDate {

    @SerializedName("departureDate")
    @Expose
    private String departureDate;

    @SerializedName("price")
    @Expose
    private String price;

    @SerializedName("weekday")
    @Expose
    private String weekday;

    /**
     * Boxed Boolean, so it is null when the key is missing; unboxing it then throws.
     */
    @SerializedName("isSearchedDate")
    @Expose
    private Boolean isSearchedDate;

    public NearbyDate(String departureDate, String price, String weekday, Boolean isSearchedDate) {
        this.departureDate = departureDate;
        this.price = price;
        this.weekday = weekday;
        this.isSearchedDate = isSearchedDate;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    /**
     * Expects departureDate as yyyy-MM-dd; DateUtil parses it and StringUtil formats it with a
     * short month name.
     */
    public String getFormattedDate() {
        return new StringUtil().getFormattedDateWithShortMonth(DateUtil.parseDateWithPattern(departureDate, "yyyy-MM-dd").toDate());
    }

    public Boolean getIsSearchedDate() {
        return isSearchedDate;
    }

    public String getPrice() {
        return price;
    }

    /**
     * A null price yields the Russian no-tickets text; otherwise the rounded-up price follows a
     * Russian "from" with KZT, so "12345.2" becomes "от 12346 KZT". The null check keeps
     * getRoundedPrice from parsing null, which would throw.
     */
    public String getPriceFmt() {
        return price == null ? "нет билетов" : "от " + getRoundedPrice() + " KZT";
    }

    public String getRoundedPrice() {
        return String.valueOf((int) Math.ceil(Double.parseDouble(price)));
    }

    public String getWeekday() {
        return weekday;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public void setIsSearchedDate(Boolean isSearchedDate) {
        this.isSearchedDate = isSearchedDate;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setWeekday(String weekday) {
        this.weekday = weekday;
    }

}
