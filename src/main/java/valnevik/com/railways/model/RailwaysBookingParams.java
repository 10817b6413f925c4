/*
 * Holds rail booking choices on top of the shared BookingParams: seats, wagon, ticket option, fare
 * offer and journey JSON for the outbound leg and, separately, for the return leg, plus
 * passenger-data rules and document type lists. It moves between Android components as a
 * Parcelable, with writeToParcel and the Parcel constructor handling the same fields in the same
 * order after the superclass data. A round trip is recognised only by a non-null return fare offer
 * id, and that flag decides whether arePlacesSelected checks return seats.
 */
package valnevik.com.railways.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import valnevik.com.avia.model.booking.BookingParams;
import valnevik.com.railways.model.search.DocumentTypeValue;
import valnevik.com.railways.model.search.DocumentTypes;
import valnevik.com.railways.model.search.RequiredPaxData;

import java.util.ArrayList;
import java.util.List;

public class RailwaysBookingParams extends BookingParams implements Parcelable {

    /**
     * Outbound seat numbers; the no-arg constructor starts this and the return list empty rather
     * than null, though the setters accept any list.
     */
    private List<Integer> mSelectedPlaces;
    private List<Integer> mRoundtripSelectedPlaces;
    private int mSelectedWagonNumber;
    /**
     * Starts at -1, whereas the outbound wagon number starts at 0; the Parcel constructor
     * overwrites it with whatever was written.
     */
    private int mRoundtripSelectedWagonNumber = -1;
    private String mTicketOption;
    private String mRoundtripTicketOption;
    private String mFareOfferId;
    private String mRoundtripFareOfferId;
    private String mJourneyJson;
    private String mRoundtripJourneyJson;
    private String mLastDepartureDate;

    private RequiredPaxData mRequiredPaxData;
    private DocumentTypes mAdultDocumentTypes;
    private DocumentTypes mChildDocumentTypes;

    public RailwaysBookingParams() {
        mSelectedPlaces = new ArrayList<>();
        mRoundtripSelectedPlaces = new ArrayList<>();
    }

    public List<Integer> getSelectedPlaces() {
        return mSelectedPlaces;
    }

    public void setSelectedPlaces(List<Integer> selectedPlaces) {
        this.mSelectedPlaces = selectedPlaces;
    }

    public List<Integer> getRoundtripSelectedPlaces() {
        return mRoundtripSelectedPlaces;
    }

    public void setRoundtripSelectedPlaces(List<Integer> roundtripSelectedPlaces) {
        this.mRoundtripSelectedPlaces = roundtripSelectedPlaces;
    }

    public void setSelectedWagonNumber(int wagonNumber) {
        this.mSelectedWagonNumber = wagonNumber;
    }

    public int getSelectedWagonNumber() {
        return mSelectedWagonNumber;
    }

    public void setRoundtripSelectedWagonNumber(int roundtripSelectedWagonNumber) {
        this.mRoundtripSelectedWagonNumber = roundtripSelectedWagonNumber;
    }

    public int getRoundtripSelectedWagonNumber() {
        return mRoundtripSelectedWagonNumber;
    }

    public void setTicketOption(String ticketOption) {
        this.mTicketOption = ticketOption;
    }

    public String getTicketOption() {
        return mTicketOption;
    }

    public void setRoundtripTicketOption(String roundtripTicketOption) {
        this.mRoundtripTicketOption = roundtripTicketOption;
    }

    public String getRoundtripTicketOption() {
        return mRoundtripTicketOption;
    }

    public void setFareOfferId(String fareOfferId) {
        this.mFareOfferId = fareOfferId;
    }

    public String getFareOfferId() {
        return mFareOfferId;
    }

    public void setRoundtripFareOfferId(String roundtripFareOfferId) {
        this.mRoundtripFareOfferId = roundtripFareOfferId;
    }

    public String getRoundtripFareOfferId() {
        return mRoundtripFareOfferId;
    }

    public void setJourneyJson(String journeyJson) {
        this.mJourneyJson = journeyJson;
    }

    public String getJourneyJson() {
        return mJourneyJson;
    }

    public void setRoundtripJourneyJson(String roundtripJourneyJson) {
        this.mRoundtripJourneyJson = roundtripJourneyJson;
    }

    public String getRoundtripJourneyJson() {
        return mRoundtripJourneyJson;
    }

    public void setLastDepartureDate(String departureDate) {
        this.mLastDepartureDate = departureDate;
    }

    public String getLastDepartureDate() {
        return mLastDepartureDate;
    }

    /**
     * Decided only by the return fare offer id: any non-null id, even an empty one, marks a round
     * trip, while return seats or a return ticket option alone do not.
     */
    public boolean isRoundtrip() {
        if (mRoundtripFareOfferId != null) {
            return true;
        }

        return false;
    }

    /**
     * Joins the outbound seats with colons, e.g. [12, 14] gives "12:14" and an empty list gives an
     * empty string.
     */
    public String getSelectedSeats() {
        return TextUtils.join(":", mSelectedPlaces);
    }

    public String getRoundtripSelectedSeats() {
        return TextUtils.join(":", mRoundtripSelectedPlaces);
    }

    /**
     * True when the outbound seat list is non-null and non-empty and, on a round trip, the return
     * one is too.
     */
    public boolean arePlacesSelected() {
        if (mSelectedPlaces == null || mSelectedPlaces.isEmpty()) {
            return false;
        }

        if (isRoundtrip() && (mRoundtripSelectedPlaces == null || mRoundtripSelectedPlaces.isEmpty())) {
            return false;
        }

        return true;
    }

    /**
     * Lists only the seat, wagon, ticket option and fare offer fields; journey JSON, departure
     * date and document data are not printed.
     */
    @Override
    public String toString() {
        return "RailwaysBookingParams{" +
                "mSelectedPlaces=" + mSelectedPlaces +
                ", mRoundtripSelectedPlaces=" + mRoundtripSelectedPlaces +
                ", mSelectedWagonNumber=" + mSelectedWagonNumber +
                ", mRoundtripSelectedWagonNumber=" + mRoundtripSelectedWagonNumber +
                ", mTicketOption='" + mTicketOption + '\'' +
                ", mRoundtripTicketOption='" + mRoundtripTicketOption + '\'' +
                ", mFareOfferId='" + mFareOfferId + '\'' +
                ", mRoundtripFareOfferId='" + mRoundtripFareOfferId + '\'' +
                '}';
    }

    /**
     * Rebuilds instances through the Parcel constructor, which reads the fields back in write
     * order.
     */
    public static final Creator<RailwaysBookingParams> CREATOR = new Creator<RailwaysBookingParams>() {
        @Override
        public RailwaysBookingParams createFromParcel(Parcel in) {
            return new RailwaysBookingParams(in);
        }

        @Override
        public RailwaysBookingParams[] newArray(int size) {
            return new RailwaysBookingParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes its fields first, so the constructor must call super(in) before
        // reading these; a field added here must go at the same position in both places, or every
        // later read shifts.
        super.writeToParcel(dest, flags);
        // writeList stores the Integer seats as generic values; the constructor reads them back
        // with the Integer class loader.
        dest.writeList(mSelectedPlaces);
        dest.writeList(mRoundtripSelectedPlaces);
        dest.writeInt(mSelectedWagonNumber);
        dest.writeInt(mRoundtripSelectedWagonNumber);
        dest.writeString(mTicketOption);
        dest.writeString(mRoundtripTicketOption);
        dest.writeString(mFareOfferId);
        dest.writeString(mRoundtripFareOfferId);
        dest.writeString(mJourneyJson);
        dest.writeString(mRoundtripJourneyJson);
        dest.writeString(mLastDepartureDate);
        // Nested Parcelables are written together with their class name so the read side can
        // restore them; a null one is written as null and comes back null.
        dest.writeParcelable(mRequiredPaxData, flags);
        dest.writeParcelable(mAdultDocumentTypes, flags);
        dest.writeParcelable(mChildDocumentTypes, flags);
    }

    public RailwaysBookingParams(Parcel in) {
        super(in);

        // Fresh lists are made before each readList because readList adds into a list it is given
        // and does not create one.
        mSelectedPlaces = new ArrayList<>();
        in.readList(mSelectedPlaces, Integer.class.getClassLoader());
        mRoundtripSelectedPlaces = new ArrayList<>();
        in.readList(mRoundtripSelectedPlaces, Integer.class.getClassLoader());
        mSelectedWagonNumber = in.readInt();
        // A -1 written for the return wagon comes back as -1, so the starting value survives the
        // round trip through a Parcel.
        mRoundtripSelectedWagonNumber = in.readInt();
        mTicketOption = in.readString();
        mRoundtripTicketOption = in.readString();
        mFareOfferId = in.readString();
        mRoundtripFareOfferId = in.readString();
        mJourneyJson = in.readString();
        mRoundtripJourneyJson = in.readString();
        mLastDepartureDate = in.readString();
        mRequiredPaxData = in.readParcelable(RequiredPaxData.class.getClassLoader());
        mAdultDocumentTypes = in.readParcelable(DocumentTypes.class.getClassLoader());
        mChildDocumentTypes = in.readParcelable(DocumentTypes.class.getClassLoader());
    }

    /**
     * Passenger-data rules and both document type lists are parcelled with the seat fields, so
     * what is set here survives a hand-off between components.
     */
    public void setRequiredPaxData(RequiredPaxData requiredPaxData) {
        mRequiredPaxData = requiredPaxData;
    }

    public RequiredPaxData getRequiredPaxData() {
        return mRequiredPaxData;
    }

    public void setAdultDocumentTypes(DocumentTypes documentTypes) {
        mAdultDocumentTypes = documentTypes;
    }

    public void setChildDocumentTypes(DocumentTypes documentTypes) {
        mChildDocumentTypes = documentTypes;
    }

    public DocumentTypes getAdultDocumentTypes() {
        return mAdultDocumentTypes;
    }

    public DocumentTypes getChildDocumentTypes() {
        return mChildDocumentTypes;
    }

    /**
     * Scans the adult document types for the entry whose code equals the fixed adult code and
     * returns its DocumentType; mAdultDocumentTypes must be set first. With no match it returns a
     * new empty DocumentType rather than null, so callers always get an object.
     */
    public DocumentType getDefaultAdultDocumentType() {
        for (DocumentTypeValue documentTypeValue : mAdultDocumentTypes.getDocumentTypeValues()) {
            if (documentTypeValue.getDocumentType().getCode().equals("IDKZ")) {
                return documentTypeValue.getDocumentType();
            }
        }

        return new DocumentType();
    }

    /**
     * Same scan over the child document types with the fixed child code; mChildDocumentTypes must
     * be set first, and a new empty DocumentType is returned when none matches.
     */
    public DocumentType getDefaultChildDocumentType() {
        for (DocumentTypeValue documentTypeValue : mChildDocumentTypes.getDocumentTypeValues()) {
            if (documentTypeValue.getDocumentType().getCode().equals("BC")) {
                return documentTypeValue.getDocumentType();
            }
        }

        return new DocumentType();
    }

}
