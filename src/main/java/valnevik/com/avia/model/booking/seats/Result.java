package valnevik.com.avia.model.booking.seats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of one cabin of the seat map: its columns and its rows.
 */
public class Result {
    @SerializedName("columns")
    @Expose
    private List<Column> columns = null;
    @SerializedName("rows")
    @Expose
    private List<Row> rows = null;

    public List<Column> getColumns() {
        return columns;
    }

    public List<Row> getRows() {
        return rows;
    }
}
