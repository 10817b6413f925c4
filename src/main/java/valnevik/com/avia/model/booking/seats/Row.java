/*
 * Models one row of a seat map as parsed by Gson: the row number, a characteristics code, and the
 * RowDetail cells in that row.
 */
package valnevik.com.avia.model.booking.seats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Row {
    @SerializedName("row")
    @Expose
    private Integer row;
    @SerializedName("rowCharacteristics")
    @Expose
    private String rowCharacteristics;
    @SerializedName("rowDetails")
    @Expose
    private List<RowDetail> rowDetails = null;

    public Integer getRow() {
        return row;
    }

    public void setRow(Integer row) {
        this.row = row;
    }

    public String getRowCharacteristics() {
        return rowCharacteristics;
    }

    public void setRowCharacteristics(String rowCharacteristics) {
        this.rowCharacteristics = rowCharacteristics;
    }

    public List<RowDetail> getRowDetails() {
        return rowDetails;
    }

    public void setRowDetails(List<RowDetail> rowDetails) {
        this.rowDetails = rowDetails;
    }

}
