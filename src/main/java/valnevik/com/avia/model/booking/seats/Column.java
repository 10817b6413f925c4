/*
 * Describes one seat-map column by its characteristic code. It offers helpers that test for the
 * aisle and empty codes and a factory for an empty placeholder column.
 */
package valnevik.com.avia.model.booking.seats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Column {

    //A(никуда не ведет), N(пустота)
    @SerializedName("columnCharacteristic")
    @Expose
    private String columnCharacteristic;
    @SerializedName("seatColumn")
    @Expose
    private String seatColumn;

    private static final String NO_COLUMN = "N";
    private static final String AISLE_COLUMN = "A";

    /**
     * Sets seatColumn to an empty string rather than leaving it null, so placeholder columns still
     * return a non-null letter.
     */
    public Column(String columnCharacteristic) {
        this.columnCharacteristic = columnCharacteristic;
        this.seatColumn = "";
    }

    public static Column createEmptyColumn() {
        return new Column(NO_COLUMN);
    }

    public String getColumnCharacteristic() {
        return columnCharacteristic;
    }

    public String getSeatColumn() {
        return seatColumn;
    }

    /**
     * Both checks call equals on columnCharacteristic, so they need it to be non-null. It is
     * non-null after construction, or after parsing a reply that contains the field.
     */
    public boolean isAisle() {
        return columnCharacteristic.equals(AISLE_COLUMN);
    }

    public boolean isColumnEmpty() {
        return columnCharacteristic.equals(NO_COLUMN);
    }

    public void setColumnCharacteristic(String columnCharacteristic) {
        this.columnCharacteristic = columnCharacteristic;
    }

    public void setSeatColumn(String seatColumn) {
        this.seatColumn = seatColumn;
    }

    @Override
    public String toString() {
        return columnCharacteristic;
    }
}
