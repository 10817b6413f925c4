/*
 * Builds the parameter maps sent to place a rail booking. initWithBookingParams copies the chosen
 * car, fare offer, seats and ticket option, plus the return leg when a roundtrip fare offer id is
 * present. setValueByItemType fills the phone and e-mail fields. getRequestParams rebuilds the
 * per-passenger fields from mPassengers on every call, joining values with a colon so that
 * position n in every field belongs to the same passenger. getRoundtripRequestParams and
 * getNewRequestParams start from that map and add leg or place-search keys. initWithBookingParams
 * has to run first, because getCarNumber reads mCarNumber.
 */
package valnevik.com.railways.model.request;

import android.annotation.SuppressLint;

import valnevik.com.cabinet.model.CabinetPassenger;
import valnevik.com.common.model.BookingRequest;
import valnevik.com.railways.model.RailwaysBookingParams;

import java.util.HashMap;
import java.util.Map;

public class RailBookingRequest extends BookingRequest {

    /**
     * Joins per-passenger values inside one field, so the order of mPassengers fixes each
     * passenger's position in every joined string.
     */
    private static final String VALUE_SEPARATOR = ":";

    /**
     * Colon-joined getIin values, with an empty slot for a passenger who has none so the positions
     * stay aligned with the other fields.
     */
    private String mIins;

    private String mFareOfferId;
    private String mTicketOption;
    private String mNames;
    private String mLastNames;
    private String mPatronymicNames;
    private String mSeats;
    private String mDocumentTypes;
    private String mPassengerTypes;
    private String mBirthdays;
    private String mDocumentNumbers;
    private String mCarNumber;
    private String mGender;
    private String mCountries;

    /**
     * Return-leg values, filled only when the booking params carry a roundtrip fare offer id;
     * otherwise they stay null.
     */
    private String mRoundtripFareOfferId;
    private String mRoundtripTicketOption;
    private String mRoundtripSeats;
    private String mRoundtripCarNumber;

    private String mLastDepartureDate;

    private NewSearchPlaceRequest placeRequest;
    private String serviceType;

    /**
     * Resets the joined fields first so that a repeated call does not append onto the previous
     * result. The first passenger sets each field and later ones append a colon and their value.
     * For example, first names Ivan and Anna give "IVAN:ANNA".
     */
    @SuppressLint("WrongConstant")
    private void createBookingPassengersInfo(boolean observInn) {
        resetParams();

        for (CabinetPassenger passenger : mPassengers) {

            mNames = (mNames == null) ? passenger.getFirstName().toUpperCase() : (mNames + VALUE_SEPARATOR + passenger.getFirstName().toUpperCase());
            mLastNames = (mLastNames == null) ? passenger.getSurname().toUpperCase() : (mLastNames + VALUE_SEPARATOR + passenger.getSurname().toUpperCase());
            mPatronymicNames = (mPatronymicNames == null) ? passenger.getPatronymicName().toUpperCase() : (mPatronymicNames + VALUE_SEPARATOR + passenger.getPatronymicName().toUpperCase());

            mGender = (mGender == null) ? getSalutation(passenger) : (mGender + VALUE_SEPARATOR + getSalutation(passenger));
            mCountries = (mCountries == null) ? passenger.getDocCountryId() : (mCountries + VALUE_SEPARATOR + passenger.getDocCountryId());

            mDocumentNumbers = (mDocumentNumbers == null) ? passenger.getDocId() : (mDocumentNumbers + VALUE_SEPARATOR + passenger.getDocId());

            // The first passenger's birthday is always taken. A later passenger gets an empty slot
            // when observInn is false and they are not a child. For example, with observInn false
            // and two adults, the result is "<first birthday>:".
            mBirthdays = (mBirthdays == null) ? passenger.getRailPassengerBirthday(passenger.getPreferences().isChild()) : ((mBirthdays + VALUE_SEPARATOR) + (!observInn && !passenger.getPreferences().isChild() ? "" : passenger.getRailPassengerBirthday(passenger.getPreferences().isChild())));
            mPassengerTypes = (mPassengerTypes == null) ? passenger.getPreferences().getCurrentTariffCode() : (mPassengerTypes + VALUE_SEPARATOR + passenger.getPreferences().getCurrentTariffCode());
            mDocumentTypes = (mDocumentTypes == null) ? passenger.getDocumentType().getCode() : (mDocumentTypes + VALUE_SEPARATOR + passenger.getDocumentType().getCode());

            // A missing IIN becomes an empty string rather than the text "null", which keeps the
            // slot count equal to the passenger count.
            mIins = mIins == null ? (passenger.getIin() != null ? passenger.getIin() : "") : mIins + VALUE_SEPARATOR + (passenger.getIin() != null ? passenger.getIin() : "");
        }
    }

    /**
     * Pads a one-character car number to two characters, so "7" becomes "07" and "12" is
     * unchanged.
     */
    private String getCarNumber() {
        if (mCarNumber.length() == 1) {
            return String.format("0%s", mCarNumber);
        }
        return mCarNumber;
    }

    private String getRoundtripCarNumber() {
        if (mRoundtripCarNumber.length() == 1) {
            return String.format("0%s", mRoundtripCarNumber);
        }
        return mRoundtripCarNumber;
    }

    /**
     * A null sex gives an empty salutation, "male" gives "Mr", and any other value gives "Mrs".
     */
    private String getSalutation(CabinetPassenger cabinetPassenger) {
        if (cabinetPassenger.getSex() == null) {
            return "";
        }
        if (cabinetPassenger.getSex().equals("male")) {
            return "Mr";
        }
        return "Mrs";
    }

    private String getUserAgreement() {
        return mConditions;
    }

    /**
     * Clears only the per-passenger fields; the trip and contact fields set elsewhere are kept.
     */
    private void resetParams() {
        mIins = null;
        mDocumentTypes = null;
        mPassengerTypes = null;
        mBirthdays = null;
        mDocumentNumbers = null;
        mNames = null;
        mGender = null;
        mPatronymicNames = null;
        mLastNames = null;
        mCountries = null;
    }

    /**
     * Builds the base map and then adds the train and station data from placeRequest, so
     * setPlaceRequest must have been called. fare_offer_id is removed from this variant.
     */
    public Map<String, Object> getNewRequestParams(boolean observInn) {
        Map<String, Object> request = getRequestParams(observInn);
        request.put("train_number", placeRequest.getTrainNum());
        request.put("departure_date_time", placeRequest.getAdminDepartureDateTime());
        request.put("arrival_date_time", placeRequest.getAdminArrivalDateTime());
        request.put("is_transit", placeRequest.isTransit());
        request.put("station_from", placeRequest.getStationFrom());
        request.put("station_to", placeRequest.getStationTo());
        request.put("duration", placeRequest.getFormattedDuration());
        request.put("service_type", placeRequest.getServiceType());
        request.put("places_result_id", placeRequest.getSearchPlaceId());
        request.remove("fare_offer_id");

        return request;
    }

    public NewSearchPlaceRequest getPlaceRequest() {
        return placeRequest;
    }

    /**
     * Most keys are always put, even when their value is null, which HashMap allows. Gender, birth
     * dates and countries are added only when they have a value.
     */
    public Map<String, Object> getRequestParams(boolean observInn) {
        createBookingPassengersInfo(observInn);

        Map<String, Object> railBookingRequestParams = new HashMap<>();

        railBookingRequestParams.put("fare_offer_id", mFareOfferId);
        railBookingRequestParams.put("p_names", mNames);

        railBookingRequestParams.put("p_surnames", mLastNames);
        railBookingRequestParams.put("p_patronymic", mPatronymicNames);

        railBookingRequestParams.put("p_document_types", mDocumentTypes);
        railBookingRequestParams.put("p_document_number", mDocumentNumbers);
        railBookingRequestParams.put("car_number", getCarNumber());
        railBookingRequestParams.put("seats", mSeats);
        railBookingRequestParams.put("p_passenger_types", mPassengerTypes);
        railBookingRequestParams.put("p_email", mEmail);
        railBookingRequestParams.put("p_phone_code", mPhoneCode);
        railBookingRequestParams.put("p_phone", mPhoneNumber);
        railBookingRequestParams.put("ticket_option", mTicketOption);
        railBookingRequestParams.put("last_departure_date", mLastDepartureDate);
        railBookingRequestParams.put("p_agreement", getUserAgreement());
        railBookingRequestParams.put("p_iin", mIins);

        // getSalutation never returns null, so mGender is null only when there are no passengers.
        if (mGender != null) {
            railBookingRequestParams.put("p_gender", mGender);
        }

        // Birth dates are also skipped when the joined string is empty.
        if (mBirthdays != null && !mBirthdays.isEmpty()) {
            railBookingRequestParams.put("p_birth_dates", mBirthdays);
        }

        if (mCountries != null) {
            railBookingRequestParams.put("p_countries", mCountries);
        }

        return railBookingRequestParams;
    }

    /**
     * Adds the return-leg keys on top of the one-way map. getRoundtripCarNumber reads
     * mRoundtripCarNumber, which is set only when a roundtrip fare offer id was present.
     */
    public Map<String, Object> getRoundtripRequestParams(boolean observInn) {
        Map<String, Object> railBookingRequestParams = getRequestParams(observInn);
        railBookingRequestParams.put("roundtrip_fare_offer_id", mRoundtripFareOfferId);
        railBookingRequestParams.put("roundtrip_car_number", getRoundtripCarNumber());
        railBookingRequestParams.put("roundtrip_seats", mRoundtripSeats);
        railBookingRequestParams.put("roundtrip_ticket_option", mRoundtripTicketOption);

        return railBookingRequestParams;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void initWithBookingParams(RailwaysBookingParams railwaysBookingParams) {
        // Stored as text so getCarNumber can pad it to two characters.
        mCarNumber = String.valueOf(railwaysBookingParams.getSelectedWagonNumber());
        mFareOfferId = railwaysBookingParams.getFareOfferId();

        mSeats = railwaysBookingParams.getSelectedSeats();

        mTicketOption = railwaysBookingParams.getTicketOption();
        mLastDepartureDate = railwaysBookingParams.getLastDepartureDate();


        if (railwaysBookingParams.getRoundtripFareOfferId() != null) {
            mRoundtripCarNumber = String.valueOf(railwaysBookingParams.getRoundtripSelectedWagonNumber());
            mRoundtripFareOfferId = railwaysBookingParams.getRoundtripFareOfferId();
            mRoundtripSeats = railwaysBookingParams.getRoundtripSelectedSeats();
            mRoundtripTicketOption = railwaysBookingParams.getRoundtripTicketOption();
        }
    }


    public void setPlaceRequest(NewSearchPlaceRequest newSearchPlaceRequest) {
        this.placeRequest = newSearchPlaceRequest;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * Item types other than 7, 8 and 9 leave the request unchanged.
     */
    @SuppressLint("SwitchIntDef")
    @Override
    public void setValueByItemType(String value, int itemType) {
        // 7: phone code, 8: phone number, 9: e-mail
        switch (itemType) {
            case 8:
                mPhoneNumber = value;
                break;
            case 7:
                mPhoneCode = value;
                break;
            case 9:
                mEmail = value;
        }
    }

    /**
     * Prints only the passengers and the phone fields.
     */
    @Override
    public String toString() {
        return "RailBookingRequest{" +
                "mPassengers=" + mPassengers +
                ", mPhoneCode='" + mPhoneCode + '\'' +
                ", mPhoneNumber='" + mPhoneNumber + '\'' +
                '}';
    }
}
