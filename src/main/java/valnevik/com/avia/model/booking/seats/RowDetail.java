/*
 * Represents one cell of a seat map. The cell is either a seat parsed from JSON, with its
 * availability, seat letter, price, characteristics and flags, or a placeholder made by the
 * factories. The row number is not a JSON field; it is assigned with setRowNumber and joined with
 * seatNumber to form the label that SeatMapRequest sends. Cells are Parcelable and compare by all
 * seven fields, so they can be kept in sets of selected seats.
 */
package valnevik.com.avia.model.booking.seats;

import android.os.Parcel;
import android.os.Parcelable;

import valnevik.com.util.SeatHelper;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RowDetail implements Parcelable {
    @SerializedName("seatAvailability")
    @Expose
    
    private String seatAvailability;
    @SerializedName("seatNumber")
    @Expose
    
    private String seatNumber;
    @SerializedName("seatPrice")
    @Expose
    
    private String seatPrice;
    @SerializedName("seatCharacteristics")
    @Expose
    
    private String seatCharacteristics;
    @SerializedName("seatable")
    @Expose
    
    private String seatable;
    @SerializedName("seat_existence")
    @Expose
    
    private String seatExistence;

    private int mRowNumber;

    /**
     * Marker stored in seatAvailability for placeholder cells; isAisle tests for it.
     */
    private static final String EMPTY_ITEM = "EMPTY";

    /**
     * Sets only seatAvailability and leaves the other strings null. equals, hashCode and isSeatable
     * dereference those fields, so call them only on cells with every field set; doesSeatExist
     * gives false.
     */
    public RowDetail(String seatAvailability) {
        this.seatAvailability = seatAvailability;
    }

    public static RowDetail createEmptyRowDetail() {
        return new RowDetail(EMPTY_ITEM);
    }

    /**
     * Uses the last entry of SeatHelper's UNAVAILABLE_SEAT array as the availability code, so the
     * cell follows whatever that array ends with.
     */
    public static RowDetail createUnavailableRowDetail() {
        return new RowDetail(SeatHelper.Companion.getUNAVAILABLE_SEAT()[SeatHelper.Companion.getUNAVAILABLE_SEAT().length - 1]);
    }

    /**
     * Reads the six strings, then the row number, in exactly the order writeToParcel writes them.
     */
    public RowDetail(Parcel in) {
        seatAvailability = in.readString();
        seatNumber = in.readString();
        seatPrice = in.readString();
        seatCharacteristics = in.readString();
        seatable = in.readString();
        seatExistence = in.readString();
        mRowNumber = in.readInt();
    }

    public static final Creator<RowDetail> CREATOR = new Creator<RowDetail>() {
        @Override
        public RowDetail createFromParcel(Parcel in) {
            return new RowDetail(in);
        }

        @Override
        public RowDetail[] newArray(int size) {
            return new RowDetail[size];
        }
    };

    /**
     * Only the exact string "true" counts; "TRUE" or a missing value gives false. Calling equals
     * on the literal keeps a null field from throwing.
     */
    public boolean doesSeatExist() {
        return "true".equals(seatExistence);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        RowDetail rowDetail = (RowDetail) obj;

        // Compares the int first, then each string field in turn, and returns false at the first
        // difference.
        if (mRowNumber != rowDetail.mRowNumber) {
            return false;
        }

        if (!seatAvailability.equals(rowDetail.seatAvailability)) {
            return false;
        }

        if (!seatNumber.equals(rowDetail.seatNumber)) {
            return false;
        }

        if (!seatPrice.equals(rowDetail.seatPrice)) {
            return false;
        }

        if (!seatCharacteristics.equals(rowDetail.seatCharacteristics)) {
            return false;
        }

        if (!seatable.equals(rowDetail.seatable)) {
            return false;
        }

        return seatExistence.equals(rowDetail.seatExistence);
    }

    public int getRowNumber() {
        return mRowNumber;
    }

    public String getSeatAvailability() {
        return seatAvailability;
    }

    public String getSeatCharacteristics() {
        return seatCharacteristics;
    }

    public String getSeatExistence() {
        return seatExistence;
    }

    /**
     * Concatenates the int row number and the seat letter as strings, so row 12 with seat "C"
     * gives "12C". If the row number was never set it is 0, giving "0C".
     */
    public String getSeatLabel() {
        return mRowNumber + seatNumber;
    }

    public String getSeatNumber() {
        return seatNumber;
    }

    public String getSeatPrice() {
        return seatPrice;
    }

    public String getSeatable() {
        return seatable;
    }

    /**
     * Combines the same seven fields as equals, using the usual 31 multiplier. Equal cells
     * therefore get equal hashes, which hash-based sets of selected seats rely on.
     */
    @Override
    public int hashCode() {
        int result = seatAvailability.hashCode();
        result = 31 * result + seatNumber.hashCode();
        result = 31 * result + seatPrice.hashCode();
        result = 31 * result + seatCharacteristics.hashCode();
        result = 31 * result + seatable.hashCode();
        result = 31 * result + seatExistence.hashCode();
        return 31 * result + mRowNumber;
    }

    /**
     * True for placeholder cells from createEmptyRowDetail, whose availability is the EMPTY
     * marker.
     */
    public boolean isAisle() {
        return seatAvailability.equals(EMPTY_ITEM);
    }

    /**
     * A price counts as free only when it is exactly the string "0"; "0.00" or a null price gives
     * false.
     */
    public boolean isFreePlace() {
        return seatPrice != null && seatPrice.equals("0");
    }

    /**
     * Only the exact string "true" passes; "True" or "1" gives false.
     */
    public boolean isSeatable() {
        return seatable.equals("true");
    }

    public void setRowNumber(int rowNumber) {
        mRowNumber = rowNumber;
    }

    public void setSeatAvailability(String seatAvailability) {
        this.seatAvailability = seatAvailability;
    }

    public void setSeatCharacteristics(String seatCharacteristics) {
        this.seatCharacteristics = seatCharacteristics;
    }

    public void setSeatExistence(String seatExistence) {
        this.seatExistence = seatExistence;
    }

    public void setSeatNumber(String seatNumber) {
        this.seatNumber = seatNumber;
    }

    public void setSeatPrice(String seatPrice) {
        this.seatPrice = seatPrice;
    }

    public void setSeatable(String seatable) {
        this.seatable = seatable;
    }

    @Override
    public String toString() {
        return "RowDetail{" +
                "seatAvailability='" + seatAvailability + '\'' +
                ", seatNumber='" + seatNumber + '\'' +
                ", seatPrice='" + seatPrice + '\'' +
                ", seatCharacteristics='" + seatCharacteristics + '\'' +
                ", seatable='" + seatable + '\'' +
                ", seatExistence='" + seatExistence + '\'' +
                ", mRowNumber=" + mRowNumber +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(seatAvailability);
        dest.writeString(seatNumber);
        dest.writeString(seatPrice);
        dest.writeString(seatCharacteristics);
        dest.writeString(seatable);
        dest.writeString(seatExistence);
        dest.writeInt(mRowNumber);
    }
}
