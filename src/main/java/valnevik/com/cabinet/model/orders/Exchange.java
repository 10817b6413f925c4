/*
 * Holds an exchange reply as Gson reads it: a numeric code, an info object, and lists of details
 * and history entries under their snake_case keys. The int constants give exchange statuses, with
 * NEW as 0. The ExchangeStatus annotation lets lint check int values against them, at compile time
 * only.
 */
package valnevik.com.cabinet.model.orders;

import android.support.annotation.IntDef;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class Exchange {

    public static final int EXCHANGE_POSSIBLE = 1;
    public static final int EXCHANGE_IMPOSSIBLE = 2;
    public static final int EXCHANGE_PAID = 3;
    public static final int EXCHANGE_ISSUED = 4;
    public static final int EXCHANGE_CANCELED = 5;

    public static final int NEW = 0;

    @IntDef({EXCHANGE_POSSIBLE, EXCHANGE_IMPOSSIBLE, EXCHANGE_PAID, EXCHANGE_ISSUED, EXCHANGE_CANCELED, NEW})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ExchangeStatus {}


    /**
     * An Integer rather than an int, so a reply without a code leaves null instead of 0; unboxing
     * that null throws NullPointerException.
     */
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("exchange_info")
    @Expose
    private ExchangeInfo exchangeInfo;
    /**
     * Explicitly null, so a missing key leaves the list null rather than empty; callers must check
     * before iterating.
     */
    @SerializedName("exchange_details")
    @Expose
    private List<ExchangeDetail> exchangeDetails = null;
    @SerializedName("exchange_history")
    @Expose
    private List<ExchangeHistory> exchangeHistory = null;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public List<ExchangeDetail> getExchangeDetails() {
        return exchangeDetails;
    }

    public void setExchangeDetails(List<ExchangeDetail> exchangeDetails) {
        this.exchangeDetails = exchangeDetails;
    }

    public List<ExchangeHistory> getExchangeHistory() {
        return exchangeHistory;
    }

    public void setExchangeHistory(List<ExchangeHistory> exchangeHistory) {
        this.exchangeHistory = exchangeHistory;
    }

    public ExchangeInfo getExchangeInfo() {
        return exchangeInfo;
    }

    public void setExchangeInfo(ExchangeInfo exchangeInfo) {
        this.exchangeInfo = exchangeInfo;
    }

}
