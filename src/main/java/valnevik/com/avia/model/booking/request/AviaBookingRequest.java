/*
 * Gathers what an air booking submission needs and turns it into flat String maps for request
 * parameters: user, session and combination ids, passengers, contact data and the extra products
 * held in AdditionalProducts. getPassengerParams and getRequestParams first rebuild the
 * colon-joined per-passenger strings from mPassengers, so setPassengers must come before either of
 * them. getProductValidationParams rebuilds only the luggage string. The built strings stay in
 * fields and are parcelled, so a parcelled copy keeps the last build.
 */
package valnevik.com.avia.model.booking.request;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import valnevik.com.avia.model.booking.products.AdditionalProducts;
import valnevik.com.avia.ui.adapter.booking.model.BookingProductData;
import valnevik.com.cabinet.model.CabinetPassenger;
import valnevik.com.common.model.BookingRequest;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AviaBookingRequest extends BookingRequest implements Parcelable {
    private String mFareFamilyPackageId;
    /**
     * The per-passenger strings below are joined with ":" in passenger order by
     * createBookingPassengersInfo. They stay null until the first build.
     */
    private String mBirthDays;
    private String mAirlines;
    private String mBonusCards;
    private String mIins;
    /**
     * On every build each passenger adds "0" to mNeedVisa and to mVisaLater, so three passengers
     * give "0:0:0".
     */
    private String mNeedVisa;
    private String mVisaLater;
    private String mVisaDocIds;
    private String mVisaDates;
    private String mVisaIssueCities;
    private String mVisaIssueCountries;
    private String mVisaBirthCountries;
    private String mSessionId;
    private String mCombinationId;
    /**
     * Holds "1" or "0" from setHasFailback and is only sent for unable-to-book requests.
     */
    private String mHasFailback;
    private String mReferenceNumber;
    private String mNewPrice;
    /**
     * When true, getRequestParams also sends the failback flag, the reference number and the new
     * price. The flag itself goes out as "1" or "0".
     */
    private boolean mIsUnableToBook;
    private String mUserId;
    /**
     * Stays null until setAgreeWithWarnings is called, and getAgreeWithWarnings sends "0" in that
     * case.
     */
    private String mAgreeWithWarnings;
    private String mDocumentExpireDates;
    private String mPassengerTypes;
    private String mLuggageAmounts;
    /**
     * Sent as decimal text in cancel_previous_booking, and it is 0 unless set.
     */
    private int mCancelPreviousBooking;
    private AdditionalProducts mAdditionalProducts;
    private List<String> mSelectedLuggages;
    private List<String> mSelectedMeals;
    private List<CabinetPassenger> mPassengers;
    /**
     * Kept and parcelled, but no request map built here includes it.
     */
    private int mTotalPrice;

    public AviaBookingRequest(String _userId, String _sessionId, String _combinationId) {
        mUserId = _userId;
        mSessionId = _sessionId;
        mCombinationId = _combinationId;
        // mConditions is a BookingRequest field and starts as "0". The products object and both
        // selection lists are created here, so product getters work at once; mPassengers stays
        // null until setPassengers.
        mConditions = "0";
        mAdditionalProducts = new AdditionalProducts();
        mSelectedLuggages = new ArrayList<>();
        mSelectedMeals = new ArrayList<>();
    }

    public AdditionalProducts getAdditionalProducts() {
        return mAdditionalProducts;
    }

    public int getCombinationId() {
        // Parses the stored text on every call, so a null or non-numeric id throws
        // NumberFormatException.
        return Integer.parseInt(mCombinationId);
    }

    public String getFareFamilyPackageId() {
        return mFareFamilyPackageId;
    }

    public String getHasFailback() {
        return mHasFailback;
    }

    public String getInsuranceDuringFlight() {
        return String.valueOf(mAdditionalProducts.getInsuranceDuringFlight());
    }

    public String getLuggageAmounts() {
        // Null becomes "", so getRequestParams sends an empty p_baggage_amount rather than null.
        return mLuggageAmounts == null ? "" : mLuggageAmounts;
    }

    public String getLuggagePacking() {
        return String.valueOf(mAdditionalProducts.getLuggageCount());
    }

    public Map<String, String> getProductValidationParams() {
        // Only mLuggageAmounts is rebuilt, from the current passengers, so mPassengers must
        // already be set.
        createProductsInfo();
        return new HashMap<String, String>() {{
            put("p_session_id", mSessionId);
            put("p_db_id", mCombinationId);
            // This map takes the raw field, so an empty passenger list leaves p_baggage_amount
            // null.
            put("p_baggage_amount", mLuggageAmounts);
        }};
    }

    public String getNewPrice() {
        return mNewPrice;
    }

    public Map<String, String> getPassengerParams() {
        // Rebuilds every joined string first, so the values follow the current mPassengers. Names,
        // genders, documents, expiry dates, birthdays, types, IINs and the visa flags are put as
        // stored and are null for an empty list. The visa details, bonus cards and airlines go
        // through their getters, which give "".
        createBookingPassengersInfo();
        Map<String, String> passengerParams = new HashMap<>();
        passengerParams.put("p_db_id", mCombinationId);
        passengerParams.put("p_session_id", mSessionId);
        passengerParams.put("p_names", mNames);
        passengerParams.put("p_surnames", mSurnames);
        passengerParams.put("p_sex", mGenders);
        passengerParams.put("p_citizenship", mCitizenships);
        passengerParams.put("p_document", mDocumentNumbers);
        passengerParams.put("p_document_expire_date", mDocumentExpireDates);
        passengerParams.put("p_birthday", mBirthDays);
        passengerParams.put("p_passenger_types", mPassengerTypes);
        passengerParams.put("p_iin", mIins);
        passengerParams.put("p_need_visa", mNeedVisa);
        passengerParams.put("p_need_visa_later", mVisaLater);
        passengerParams.put("p_visa_issue_city", getVisaIssueCities());
        passengerParams.put("p_visa_issue_country", getVisaIssueCountries());
        passengerParams.put("p_visa_birth_country", getVisaBirthCountries());
        passengerParams.put("p_visa_doc_id", getVisaDocIds());
        passengerParams.put("p_visa_effective_date", getVisaDates());
        passengerParams.put("agree_with_warnings", getAgreeWithWarnings());
        passengerParams.put("cancel_previous_booking", String.valueOf(mCancelPreviousBooking));
        passengerParams.put("p_bonus_card", getBonusCards());
        passengerParams.put("p_airline", getAirlines());


        return passengerParams;
    }

    public List<CabinetPassenger> getPassengers() {
        return mPassengers;
    }

    public String getReferenceNumber() {
        return mReferenceNumber;
    }

    public Map<String, Object> getRequestParams() {
        // getPassengerParams runs this build a second time. Both runs start from resetParams, so
        // they produce the same strings.
        createBookingPassengersInfo();
        Map<String, Object> params = new HashMap<>();
        params.put("p_user_id", getUserId());
        // Passenger entries are added after p_user_id. Keys put later, such as
        // agree_with_warnings, overwrite any entry with the same name, here with the same value.
        params.putAll(getPassengerParams());
        params.put("p_insurance_during", getInsuranceDuringFlight());
        params.put("p_visa__request", getVisaRequest());
        // The luggage_packing_quantity key is only added when the count is above zero, so a count
        // of 0 sends no key.
        if (hasLuggagePacking()) {
            params.put("luggage_packing_quantity", getLuggagePacking());
        }
        // The country is only sent when visa support equals 1. p_visa__request carries the support
        // value in every case.
        if (shouldRequestVisa()) {
            params.put("p_visa_request_country", getVisaRequestCountry());
        }
        params.put("p_baggage_amount", getLuggageAmounts());
        params.put("p_email", mEmail);
        params.put("p_phone", mPhoneNumber);
        params.put("p_phone_code", mPhoneCode);
        params.put("agree_with_warnings", getAgreeWithWarnings());
        // true is sent as "1" and false as "0".
        params.put("p_is_unable_to_book", String.valueOf(mIsUnableToBook ? 1 : 0));

        // The Firebase instance ID token can be null, for example before a token exists, and then
        // firebase_token is left out.
        String firebaseToken = FirebaseInstanceId.getInstance().getToken();

        if (firebaseToken != null) {
            params.put("firebase_token", firebaseToken);
        }

        if (mFareFamilyPackageId != null) {
            params.put("fare_family_package_id", mFareFamilyPackageId);
        }

        // These three are only sent for unable-to-book requests. Each one can be null if its
        // setter was never called.
        if (mIsUnableToBook) {
            params.put("p_hasFailback", mHasFailback);
            params.put("p_referenceNumber", mReferenceNumber);
            params.put("p_new_price", mNewPrice);
        }

        return params;
    }

    public List<String> getSelectedLuggages() {
        return mSelectedLuggages;
    }

    public List<String> getSelectedMeals() {
        return mSelectedMeals;
    }

    public String getSessionId() {
        return mSessionId;
    }

    public String getSmsNotification() {
        return String.valueOf(mAdditionalProducts.getSmsNotification());
    }

    public int getTotalPrice() {
        return mTotalPrice;
    }

    public String getUserId() {
        // With no user id set, p_user_id is sent as "0".
        return mUserId == null ? "0" : mUserId;
    }

    public String getVisaRequest() {
        return String.valueOf(mAdditionalProducts.getVisaSupport());
    }

    public String getVisaRequestCountry() {
        // A null country becomes "" in the request map.
        return mAdditionalProducts.getVisaRequestCountry() == null ? "" : mAdditionalProducts.getVisaRequestCountry();
    }

    public boolean hasLuggagePacking() {
        return mAdditionalProducts.getLuggageCount() > 0;
    }

    public boolean isUnableToBook() {
        return mIsUnableToBook;
    }

    public void setFareFamilyPackageId(String _fareFamilyPackageId) {
        mFareFamilyPackageId = _fareFamilyPackageId;
    }

    public void setAgreeWithWarnings(boolean _agree) {
        // Stored as "1" or "0", which is the text getAgreeWithWarnings sends.
        mAgreeWithWarnings = _agree ? "1" : "0";
    }

    public void setCancelPreviousBooking(int _cancelPreviousBooking) {
        mCancelPreviousBooking = _cancelPreviousBooking;
    }

    public void setHasFailback(boolean _hasFailback) {
        mHasFailback = _hasFailback ? "1" : "0";
    }

    public void setNewPrice(String _newPrice) {
        mNewPrice = _newPrice;
    }

    @Override
    public void setPassengers(List<CabinetPassenger> _passengers) {
        // Only the reference is stored. The joined strings keep their old values until the next
        // params call rebuilds them.
        mPassengers = _passengers;
    }

    public void setReferenceNumber(String _referenceNumber) {
        mReferenceNumber = _referenceNumber;
    }

    public void setSelectedLuggages(List<String> selectedLuggages) {
        // Replaces the list made in the constructor. A null here is parcelled as a null list and
        // read back as null.
        mSelectedLuggages = selectedLuggages;
    }

    public void setSelectedMeals(List<String> selectedMeals) {
        mSelectedMeals = selectedMeals;
    }

    public void setTotalPrice(int _price) {
        mTotalPrice = _price;
    }

    public void setUnableToBook(boolean _unableToBook) {
        mIsUnableToBook = _unableToBook;
    }

    @Override
    public String toString() {
        // Shows the raw luggage field under the label mBaggageAmounts and reads its product values
        // from mAdditionalProducts.
        return "AviaBookingRequest{" +
                "mPassengers=" + mPassengers +
                ", mUserId='" + mUserId + '\'' +
                ", mPhoneCode='" + mPhoneCode + '\'' +
                ", mPhoneNumber='" + mPhoneNumber + '\'' +
                ", mEmail='" + mEmail + '\'' +
                ", mConditions='" + mConditions + '\'' +
                ", mAgreeWithWarnings='" + mAgreeWithWarnings + '\'' +
                ", mHasFailback='" + mHasFailback + '\'' +
                ", mReferenceNumber='" + mReferenceNumber + '\'' +
                ", mNewPrice='" + mNewPrice + '\'' +
                ", mBaggageAmounts='" + mLuggageAmounts + '\'' +
                ", mInsuranceDuringFlight='" + mAdditionalProducts.getInsuranceDuringFlight() + '\'' +
                ", mVisaRequest='" + mAdditionalProducts.getVisaSupport() + '\'' +
                ", mVisaRequestCountry='" + mAdditionalProducts.getVisaRequestCountry() + '\'' +
                '}';
    }

    public void updateProducts(BookingProductData _bookingProductData) {
        // Delegates to AdditionalProducts. Its updated values then feed getInsuranceDuringFlight,
        // getVisaRequest, getLuggagePacking, getSmsNotification and the visa country check.
        mAdditionalProducts.updateWithBookingProductData(_bookingProductData);
    }

    private String getAgreeWithWarnings() {
        return mAgreeWithWarnings == null ? "0" : mAgreeWithWarnings;
    }

    /**
     * These private getters turn an unset joined string into "", so the visa, bonus card and
     * airline entries in the maps are not null.
     */
    private String getAirlines() {
        return mAirlines == null ? "" : mAirlines;
    }

    private String getBonusCards() {
        return mBonusCards == null ? "" : mBonusCards;
    }

    private String getVisaBirthCountries() {
        return mVisaBirthCountries == null ? "" : mVisaBirthCountries;
    }

    private String getVisaDates() {
        return mVisaDates == null ? "" : mVisaDates;
    }

    private String getVisaDocIds() {
        return mVisaDocIds == null ? "" : mVisaDocIds;
    }

    private String getVisaIssueCities() {
        return mVisaIssueCities == null ? "" : mVisaIssueCities;
    }

    private String getVisaIssueCountries() {
        return mVisaIssueCountries == null ? "" : mVisaIssueCountries;
    }

    /**
     * Resets first, so repeated calls never double the strings. Each field is joined with ":", for
     * example passengers "A" and "B" give mNames "A:B". A null value leaves its passenger's slot
     * empty, as a missing expiry date does, so "" and "B" give ":B".
     */
    @SuppressLint("WrongConstant")
    private void createBookingPassengersInfo() {
        resetParams();
        // Throws NullPointerException when mPassengers is null. An empty list leaves every joined
        // string null.
        for (CabinetPassenger passenger : mPassengers) {
            mNames = (mNames == null ? "" : mNames + ":") + (passenger.getFirstName() == null ? "" : passenger.getFirstName());
            mSurnames = (mSurnames == null ? "" : mSurnames + ":") + (passenger.getSurname() == null ? "" : passenger.getSurname());
            // In this ternary form the first passenger's value becomes the string as it is, and
            // each later value is appended after ":".
            mGenders = mGenders == null ? passenger.getSex() : mGenders + ":" + passenger.getSex();
            mCitizenships = (mCitizenships == null ? "" : mCitizenships + ":") + (passenger.getDocCountryId() == null ? "" : passenger.getDocCountryId());
            mDocumentNumbers = (mDocumentNumbers == null ? "" : mDocumentNumbers + ":") + (passenger.getDocId() == null ? "" : passenger.getDocId());

            if (passenger.getDocExpire() != null) {
                // Every "." becomes "-", so "a.b.c" gives "a-b-c". The regex escapes the dot
                // because a bare dot would match any character.
                mDocumentExpireDates = mDocumentExpireDates == null ? passenger.getDocExpire().replaceAll("\\.", "-") : mDocumentExpireDates + ":" + passenger.getDocExpire().replaceAll("\\.", "-");
            } else mDocumentExpireDates = mDocumentExpireDates == null ? "" : mDocumentExpireDates + ":";

            // item type 3 holds the passenger's birth date
            mBirthDays = mBirthDays == null ? passenger.getItemValueByItemType(3) : mBirthDays + ":" + passenger.getItemValueByItemType(3);
            mIins = (mIins == null ? "" : mIins + ":") + (passenger.getIin() == null ? "" : passenger.getIin());
            mPassengerTypes = mPassengerTypes == null ? passenger.getPassengerType() : mPassengerTypes + ":" + passenger.getPassengerType();
            // Luggage amounts are also built by createProductsInfo, in the same ":" form.
            mLuggageAmounts = mLuggageAmounts == null ? passenger.getLuggage() : mLuggageAmounts + ":" + passenger.getLuggage();
            mNeedVisa = mNeedVisa == null ? "0" : mNeedVisa + ":" + "0";
            mVisaLater = mVisaLater == null ? "0" : mVisaLater + ":" + "0";
            mVisaIssueCountries = mVisaIssueCountries == null ? passenger.getVisaIssueCountry() : mVisaIssueCountries + ":" + passenger.getVisaIssueCountry();
            mVisaIssueCities = mVisaIssueCities == null ? passenger.getVisaIssueCity() : mVisaIssueCities + ":" + passenger.getVisaIssueCity();
            mVisaBirthCountries = mVisaBirthCountries == null ? passenger.getVisaBirthCountry() : mVisaBirthCountries + ":" + passenger.getVisaBirthCountry();
            mVisaDocIds = mVisaDocIds == null ? passenger.getVisaDocId() : mVisaDocIds + ":" + passenger.getVisaDocId();
            mVisaDates = mVisaDates == null ? passenger.getVisaDate() : mVisaDates + ":" + passenger.getVisaDate();
            mBonusCards = mBonusCards == null ? passenger.getBonusCard() : mBonusCards + ":" + passenger.getBonusCard();
            mAirlines = mAirlines == null ? passenger.getAirline() : mAirlines + ":" + passenger.getAirline();
        }
    }

    /**
     * Rebuilds mLuggageAmounts from each passenger's luggage. Throws
     * NullPointerException if mPassengers is null.
     */
    private void createProductsInfo() {
        // Only this field is cleared here; the other joined strings keep their last built values.
        mLuggageAmounts = null;
        for (CabinetPassenger passenger : mPassengers) {
            mLuggageAmounts = mLuggageAmounts == null ? passenger.getLuggage() : mLuggageAmounts + ":" + passenger.getLuggage();
        }
    }

    private boolean shouldRequestVisa() {
        return mAdditionalProducts.getVisaSupport() == 1;
    }

    private void resetParams() {
        // Clears every joined string, so each ternary in the build loop takes its first-passenger
        // branch again.
        mAirlines = null;
        mBonusCards = null;
        mVisaDates = null;
        mVisaDocIds = null;
        mVisaBirthCountries = null;
        mVisaIssueCities = null;
        mVisaIssueCountries = null;
        mLuggageAmounts = null;
        mVisaLater = null;
        mNeedVisa = null;
        mPassengerTypes = null;
        mIins = null;
        mBirthDays = null;
        mDocumentExpireDates = null;
        mDocumentNumbers = null;
        mCitizenships = null;
        mGenders = null;
        mSurnames = null;
        mNames = null;
    }

    /**
     * Android uses CREATOR to rebuild requests through the Parcel constructor and to create typed
     * arrays of them.
     */
    public static final Creator<AviaBookingRequest> CREATOR = new Creator<AviaBookingRequest>() {
        @Override
        public AviaBookingRequest createFromParcel(Parcel in) {
            return new AviaBookingRequest(in);
        }

        @Override
        public AviaBookingRequest[] newArray(int size) {
            return new AviaBookingRequest[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so the result is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order must match the Parcel constructor field for field. A field added on one
        // side only would shift every later read.
        parcel.writeString(mUserId);
        // writeTypedList pairs with createTypedArrayList and CabinetPassenger.CREATOR in the
        // constructor.
        parcel.writeTypedList(mPassengers);
        parcel.writeString(mDocumentExpireDates);
        parcel.writeString(mBirthDays);
        parcel.writeString(mIins);
        parcel.writeString(mPassengerTypes);
        parcel.writeString(mNeedVisa);
        parcel.writeString(mVisaLater);
        parcel.writeString(mVisaIssueCities);
        parcel.writeString(mVisaIssueCountries);
        parcel.writeString(mVisaBirthCountries);
        parcel.writeString(mVisaDocIds);
        parcel.writeString(mVisaDates);
        parcel.writeString(mBonusCards);
        parcel.writeString(mAirlines);
        parcel.writeString(mLuggageAmounts);
        parcel.writeString(mAgreeWithWarnings);
        parcel.writeString(mHasFailback);
        parcel.writeString(mReferenceNumber);
        parcel.writeString(mNewPrice);
        parcel.writeString(mSessionId);
        parcel.writeString(mCombinationId);
        parcel.writeStringList(mSelectedLuggages);
        parcel.writeStringList(mSelectedMeals);
        // The boolean goes out as a single byte, 1 or 0, and is read back as a value other than 0.
        parcel.writeByte((byte) (mIsUnableToBook ? 1 : 0));
        // writeParcelable also records the class name, and the reader loads that class with
        // AdditionalProducts' class loader.
        parcel.writeParcelable(mAdditionalProducts, flags);
        parcel.writeString(mFareFamilyPackageId);
        parcel.writeInt(mTotalPrice);
        // The contact fields and mConditions come from BookingRequest and are parcelled here as
        // well.
        parcel.writeString(mEmail);
        parcel.writeString(mPhoneNumber);
        parcel.writeString(mPhoneCode);
        parcel.writeString(mConditions);
        parcel.writeInt(mCancelPreviousBooking);
    }

    public AviaBookingRequest(Parcel in) {
        mUserId = in.readString();
        // A null passenger list that was written reads back as null, so setPassengers is needed
        // again before any params call.
        mPassengers = in.createTypedArrayList(CabinetPassenger.CREATOR);
        mDocumentExpireDates = in.readString();
        mBirthDays = in.readString();
        mIins = in.readString();
        mPassengerTypes = in.readString();
        mNeedVisa = in.readString();
        mVisaLater = in.readString();
        mVisaIssueCities = in.readString();
        mVisaIssueCountries = in.readString();
        mVisaBirthCountries = in.readString();
        mVisaDocIds = in.readString();
        mVisaDates = in.readString();
        mBonusCards = in.readString();
        mAirlines = in.readString();
        mLuggageAmounts = in.readString();
        mAgreeWithWarnings = in.readString();
        mHasFailback = in.readString();
        mReferenceNumber = in.readString();
        mNewPrice = in.readString();
        mSessionId = in.readString();
        mCombinationId = in.readString();
        mSelectedLuggages = in.createStringArrayList();
        mSelectedMeals = in.createStringArrayList();
        mIsUnableToBook = in.readByte() != 0;
        // A products object written as null reads back as null.
        mAdditionalProducts = in.readParcelable(AdditionalProducts.class.getClassLoader());
        mFareFamilyPackageId = in.readString();
        mTotalPrice = in.readInt();
        mEmail = in.readString();
        mPhoneNumber = in.readString();
        mPhoneCode = in.readString();
        mConditions = in.readString();
        mCancelPreviousBooking = in.readInt();
    }

}
