/*
 * Gson-mapped holder for a bonus history response: the available bonus total plus a list of
 * HistoryData entries, reached through plain getters and setters.
 */
package valnevik.com.cabinet.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BonusHistory {
    @SerializedName("available_bonus")
    @Expose
    private Integer availableBonus;
    /**
     * Stays null, not an empty list, when the JSON has no data key, so callers must null-check
     * before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<HistoryData> data = null;

    public Integer getAvailableBonus() {
        return availableBonus;
    }

    public void setAvailableBonus(Integer availableBonus) {
        this.availableBonus = availableBonus;
    }

    public List<HistoryData> getData() {
        return data;
    }

    public void setData(List<HistoryData> data) {
        this.data = data;
    }
}
