package valnevik.com.common.model.referral.response;

import valnevik.com.common.model.referral.ReferralData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson wrapper for one page of the referral transactions: the entries and the paging counters.
 */
public class ReferralHistoryResponse {

    @SerializedName("total")
    @Expose
    private int total;
    @SerializedName("current_page")
    @Expose
    private int currentPage;
    @SerializedName("last_page")
    @Expose
    private int lastPage;
    @SerializedName("data")
    @Expose
    private List<ReferralData> data;

    /**
     * @return The total number of entries over all pages
     */
    public int getTotal() {
        return total;
    }

    /**
     * @return The number of this page, from 1
     */
    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * @return The number of the last page
     */
    public int getLastPage() {
        return lastPage;
    }

    /**
     * @return The entries of this page
     */
    public List<ReferralData> getData() {
        return data;
    }
}
