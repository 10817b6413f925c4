/*
 * Holds one traveller's profile, filled by Gson from the JSON keys named on its fields, by
 * createFromDocument from a scanned Document, or by the constructors, and passed between Android
 * components as a Parcelable. Form code reads and writes single fields by numeric item-type code
 * through getItemValueByItemType and setItemValueByType, while getQueryMap flattens the profile
 * into request parameters. Many getters swap a null field for a default such as an empty string,
 * "-", FEMALE or "airway". writeToParcel and the Parcel constructor share one field order, and
 * updatePassenger copies identity and document data from another instance.
 */
package valnevik.com.cabinet.model;

import android.os.Parcel;
import android.os.Parcelable;

import valnevik.com.railways.model.DocumentType;
import valnevik.com.scanner.model.Document;
import valnevik.com.util.StringUtil;
import valnevik.com.util.railways.RailBookingPreferences;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * Class represents passenger object for cabinet. There are two types of passengers: rail and air.
 */
public class CabinetPassenger implements Parcelable {

  /**
   * Values stored in sex. NONE_SEX is sent only by getQueryMap when sex is null, while getSex()
   * reports FEMALE in that same case.
   */
  public static final String MALE = "male";
  public static final String FEMALE = "female";
  public static final String NONE_SEX = "noneSex";

  public static final int MIN_ADULTS_YEARS_COUNT = 12;
  public static final int MIN_ADULTS_YEARS_COUNT_LOCAL = 14;

  public static final int MIN_TEENS_YEARS_COUNT = 2;

  /**
   * Age ids stored in mAgeId and turned into ticket codes by getPassengerType.
   */
  public static final int ADULT = 2;
  public static final int TEEN = 3;
  public static final int INFANT = 4;
  public static final int YOUTH = 5;

  /**
   * Android rebuilds instances from a Parcel through this static CREATOR, which hands the Parcel
   * to the Parcel constructor.
   */
  public static final Creator<CabinetPassenger> CREATOR = new Creator<CabinetPassenger>() {
    @Override public CabinetPassenger createFromParcel(Parcel source) {
      return new CabinetPassenger(source);
    }

    @Override public CabinetPassenger[] newArray(int size) {
      return new CabinetPassenger[size];
    }
  };
  @SerializedName("age_type") private String ageType;
  @Expose @SerializedName("msb_company_id") private String companyId;
  @Expose @SerializedName("company_name") private String companyName;
  @Expose @SerializedName("customer_id") private String customerId;
  @Expose @SerializedName("document_country_code") private String docCountryId;
  @Expose @SerializedName("document_country_name") private String docCountryName;
  @Expose @SerializedName("document_expire_date") private String docExpire;
  @Expose @SerializedName("document_number") private String docId;
  @Expose @SerializedName("email") private String email;
  @Expose @SerializedName("birthday") private String birthday;
  @Expose @SerializedName("gender") private String sex;
  @Expose @SerializedName("id") private String id;
  @Expose @SerializedName("name") private String firstName;

  @Expose @SerializedName("residence") private String residence;
  @SerializedName("residence_country_name") private String residenceCountry;

  @Expose @SerializedName("priority") private String priority;
  @Expose @SerializedName("surname") private String surname;
  private String iin;
  // ID of age type
  private int mAgeId = 0;
  // Luggage amount
  private int mLuggageAmount = 0;
  // Passenger visa info
  private String mVisaIssueCountry;
  private String mVisaIssueCity;
  private String mVisaBirthCountry;
  private String mVisaDate;
  private String mVisaDocId;
  // Bonus card id
  private String mBonusCard;
  // Airline name
  private String mAirline;
  // Is bonus card exists
  private boolean mBonusCardExists = false;
  // Patronymic name
  private String mPatronymicName;
  // Tariff
  @Expose @SerializedName("tariff") private String mTariff;
  // Country of citizenship
  private String mCitizenship;
  /**
   * While this is null, getType reports "airway"; setType stores whatever string it is given.
   */
  private String type;
  // Document type
  private DocumentType mDocumentType;
  // Preferences
  private RailBookingPreferences mPreferences;

  public CabinetPassenger() {
  }

  /**
   * Copies name, document and IIN data from a scanned document; the document's citizenship goes
   * into docCountryId, not mCitizenship. A gender of "F" gives FEMALE and any other text gives
   * MALE, and a null gender throws NullPointerException from equals.
   */
  public static CabinetPassenger createFromDocument(Document document) {
    CabinetPassenger passenger = new CabinetPassenger();
    passenger.setFirstName(document.getFirstName());
    passenger.setSurname(document.getLastName());
    passenger.setDocCountryId(document.getCitizenship());
    passenger.setSex(document.getGender().equals("F") ? FEMALE : MALE);
    passenger.setDocId(document.getDocumentNumber());
    passenger.setBirthday(document.getBirthDay());
    passenger.setDocExpire(document.getExpirationDate());
    passenger.setIin(document.getIin());
    return passenger;
  }

  public boolean bonusCardExists() {
    return mBonusCardExists;
  }

  public int getAgeId() {
    return mAgeId;
  }

  public String getAgeType() {
    return ageType;
  }

  public String getAirline() {
    // Returns "" instead of null, as getBonusCard and the visa getters do.
    return mAirline == null ? "" : mAirline;
  }

  public String getBirthday() {
    return birthday;
  }

  public String getBonusCard() {
    return mBonusCard == null ? "" : mBonusCard;
  }

  public String getCName() {
    return docCountryName;
  }

  public String getCitizenship() {
    return mCitizenship;
  }

  public String getCompanyId() {
    return companyId;
  }

  public String getCompanyName() {
    return companyName;
  }

  public String getCustomerId() {
    return customerId;
  }

  public String getDocCountryId() {
    return docCountryId;
  }

  public String getDocCountryName() {
    return docCountryName;
  }

  public String getDocExpire() {
    return docExpire;
  }

  public String getDocId() {
    return docId;
  }

  public DocumentType getDocumentType() {
    return mDocumentType;
  }

  public String getEmail() {
    return email;
  }

  public String getFirstName() {
    return firstName;
  }

  public String getFullName() {
    // Joins the two names with one space and no null check, so firstName "Ann" with a null surname
    // yields "Ann null".
    return firstName + " " + surname;
  }

  public String getId() {
    return id;
  }

  public String getIin() {
    return iin;
  }

  /**
   * Return value depending on the numeric item type code
   */

  public String getItemValueByItemType(int itemType) {
    // Codes 3 and 52 both read birthday through StringUtil.getReverseDate, and code 6 does the
    // same for docExpire; those branches return "" when the date is null, while the other branches
    // may return null. A code with no case, such as 2, throws IllegalArgumentException, even
    // though setItemValueByType accepts 2.
    switch (itemType) {

      case 49:
        return iin;

      case 0:
        return surname;

      case 1:
        return firstName;

      case 3:
      case 52:
        return birthday != null ? StringUtil.getReverseDate(birthday) : "";

      case 4:
        return docCountryName;

      case 5:
        return docId;

      case 6:
        return docExpire != null ? StringUtil.getReverseDate(docExpire) : "";
      case 42:
        return companyName;

      case 9:
        return email;

      default:
        throw new IllegalArgumentException(
            "Invalid item type is passed " + itemType);
    }
  }

  public String getLuggage() {
    // Zero luggage shows as an empty string, while 2 becomes "2".
    return mLuggageAmount == 0 ? "" : String.valueOf(mLuggageAmount);
  }

  public int getLuggageAmount() {
    return mLuggageAmount;
  }

  // Get ticket passenger type code

  public String getPassengerType() {

    // For example, mAgeId 3 (TEEN) yields "CHD", and an unset mAgeId of 0 falls through to "YTH",
    // as YOUTH does.
    if (mAgeId == ADULT) {
      return "ADT";
    } else if (mAgeId == TEEN) {
      return "CHD";
    } else if (mAgeId == INFANT) {
      return "INF";
    } else {
      return "YTH";
    }
  }

  public String getPatronymicName() {
    // A missing patronymic is shown as "-" rather than as an empty string.
    return mPatronymicName == null ? "-" : mPatronymicName;
  }

  public RailBookingPreferences getPreferences() {
    return mPreferences;
  }

  public String getPriority() {
    return priority;
  }

  /**
   * Return map of query parameters describing this passenger
   */

  public Map<String, String> getQueryMap(String mCustomerId, boolean addPassengerId) {
    // HashMap accepts null values, so name, surname, birthday, doc_country_id, doc_id and
    // doc_expire are put even when null, while iin, email and company_id are added only when set.
    // customer_id comes from the argument, not from this object's customerId field.
    Map<String, String> queryMap = new HashMap<>();

    // Customer id
    queryMap.put("customer_id", mCustomerId);
    // First name
    queryMap.put("name", firstName);
    // Last name
    queryMap.put("surname", surname);
    // Birth date
    queryMap.put("birthday", birthday);
    // Sex
    queryMap.put("sex", sex == null ? NONE_SEX : sex);
    // Document country ID
    queryMap.put("doc_country_id", docCountryId);
    // Document ID
    queryMap.put("doc_id", docId);
    // Document expiration date
    queryMap.put("doc_expire", docExpire);
    // Additional IIN
    if (iin != null) {
      queryMap.put("iin", iin);
    }

    // passenger_id is added only on request, and its value is null if id was never set.
    if (addPassengerId) {
      queryMap.put("passenger_id", id);
    }

    if (email != null) {
      queryMap.put("email", email);
    }
    // The request key is company_id, although the JSON key for the same field is msb_company_id.
    if (companyId != null) {
      queryMap.put("company_id", companyId);
    }

    return queryMap;
  }

  // Get formatted birth date.

  public String getRailPassengerBirthday(boolean isChild) {
    String birthdayValue;

    // Adults get the reversed date from item type 3, or "" if it is unset. Children keep the
    // stored order with dots turned into dashes, so "01.02.2015" becomes "01-02-2015"; replaceAll
    // takes a regex, hence the escaped dot.
    if (!isChild) {
      birthdayValue = getItemValueByItemType(3);
    } else {
      // Set up birth date via dash separator as needed
      birthdayValue = birthday != null ? birthday.replaceAll("\\.", "-") : "";
    }

    return birthdayValue;
  }

  public String getResidence() {
    return residence;
  }

  public String getResidenceCountry() {
    return residenceCountry;
  }

  public String getSex() {
    // A null sex reads as FEMALE here, not as NONE_SEX.
    return sex == null ? FEMALE : sex;
  }

  public String getSurname() {
    return surname;
  }

  public String getTariff() {
    return mTariff;
  }

  public String getType() {
    return type == null ? "airway" : type;
  }

  // Getters for visa data

  public String getVisaBirthCountry() {
    return mVisaBirthCountry == null ? "" : mVisaBirthCountry;
  }

  public String getVisaDate() {
    return mVisaDate == null ? "" : mVisaDate;
  }

  public String getVisaDocId() {
    return mVisaDocId == null ? "" : mVisaDocId;
  }

  public String getVisaIssueCity() {
    return mVisaIssueCity == null ? "" : mVisaIssueCity;
  }

  public String getVisaIssueCountry() {
    return mVisaIssueCountry == null ? "" : mVisaIssueCountry;
  }

  public boolean isLocal() {
    // Case-sensitive match on either the three-letter or the two-letter code: "KAZ" and "KZ" count
    // as local, while "kz" and null do not.
    return docCountryId != null && (docCountryId.equals("KAZ") || docCountryId.equals("KZ"));
  }

  /**
   * Check if selected nationality allow visa to be skipped.
   */
  public boolean isNationalityAllowVisaSkip() {
    // Uses the same exact-match rule as isLocal, for "USA" or "CAN" only.
    return docCountryId != null && (docCountryId.equals("USA") || docCountryId.equals("CAN"));
  }

  public void setAgeId(int mAgeId) {
    this.mAgeId = mAgeId;
  }

  public void setAgeType(String ageType) {
    this.ageType = ageType;
  }

  public void setBirthday(String date) {
    birthday = date;
  }

  public void setBonusCardExists(boolean bonusCardExists) {
    mBonusCardExists = bonusCardExists;
  }

  public void setCName(String cName) {
    docCountryName = cName;
  }

  public void setCitizenship(String mCitizenship) {
    this.mCitizenship = mCitizenship;
  }

  public void setCompanyId(String companyId) {
    this.companyId = companyId;
  }

  public void setCompanyName(String companyName) {
    this.companyName = companyName;
  }

  public void setCustomerId(String customerId) {
    this.customerId = customerId;
  }

  public void setDocCountryId(String docCountryId) {
    this.docCountryId = docCountryId;
  }

  public void setDocCountryName(String docCountryName) {
    this.docCountryName = docCountryName;
  }

  public void setDocExpire(String date) {
    docExpire = date;
  }

  public void setDocId(String docId) {
    this.docId = docId;
  }

  public void setDocumentType(DocumentType documentType) {
    mDocumentType = documentType;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setIin(String iin) {
    this.iin = iin;
  }

  // Set value to an object according to the numeric item type code
  public void setItemValueByType(String itemValue, int itemType) {
    // Codes with no case are ignored silently, unlike the getter, which throws. Code 2 sets sex, 3
    // and 52 both set birthday, 4 sets docCountryId and 42 sets companyId. Values are stored as
    // given, without the date reversal the getter applies.
    switch (itemType) {

      case 0:
        setSurname(itemValue);
        break;

      case 1:
        setFirstName(itemValue);

        break;

      case 2:
        setSex(itemValue);
        break;

      case 4:
        setDocCountryId(itemValue);
        break;

      case 5:
        setDocId(itemValue);
        break;

      case 6:
        setDocExpire(itemValue);
        break;

      case 49:
        setIin(itemValue);
        break;

      case 52:
      case 3:
        setBirthday(itemValue);
        break;

      case 9:
        setEmail(itemValue);

        break;

      case 42:
        setCompanyId(itemValue);

        break;
    }
  }

  public void setLuggageAmount(int luggageAmount) {
    mLuggageAmount = luggageAmount;
  }

  public void setPatronymicName(String patronymicName) {
    mPatronymicName = patronymicName;
  }

  public void setPreferences(RailBookingPreferences preferences) {
    mPreferences = preferences;
  }

  public void setPriority(String priority) {
    this.priority = priority;
  }

  public void setResidence(String residence) {
    this.residence = residence;
  }

  public void setResidenceCountry(String residenceCountry) {
    this.residenceCountry = residenceCountry;
  }

  public void setSex(String sex) {
    this.sex = sex;
  }

  public void setSurname(String surname) {
    this.surname = surname;
  }

  public void setTariff(String tariff) {
    mTariff = tariff;
  }

  public void setType(String type) {

    this.type = type;
  }

  @Override public String toString() {
    // Lists only name, birthday, sex and document fields and ends with a newline, so ids, contact
    // details and visa data never appear in text built from it.
    return "CabinetPassenger{"
        + "firstName='"
        + firstName
        + '\''
        + ", surname='"
        + surname
        + '\''
        + ", birthday='"
        + birthday
        + '\''
        + ", sex='"
        + sex
        + '\''
        + ", docCountryId='"
        + docCountryId
        + '\''
        + ", docId='"
        + docId
        + '\''
        + ", docExpire='"
        + docExpire
        + '\''
        + ", IIN='"
        + iin
        + '\''
        + '}'
        + '\n';
  }

  // Fill current object with data from passed object

  public void updatePassenger(CabinetPassenger passenger) {
    // Copies identity and document fields, plus the preferences and document type references, so
    // both objects then share the same RailBookingPreferences instance. Id, contact, company, age,
    // luggage and visa fields keep their current values.
    firstName = passenger.firstName;
    surname = passenger.surname;
    birthday = passenger.birthday;
    sex = passenger.sex;
    docCountryId = passenger.docCountryId;
    docCountryName = passenger.docCountryName;
    docId = passenger.docId;
    docExpire = passenger.docExpire;
    iin = passenger.iin;

    mPreferences = passenger.getPreferences();
    mDocumentType = passenger.getDocumentType();
  }

  // Fill current object with data from passed object

  public void updateRailPassenger(CabinetPassenger passenger) {
    // Hands the shared field copy to updatePassenger.
    updatePassenger(passenger);

    this.mDocumentType = passenger.getDocumentType();
    this.mPreferences = passenger.getPreferences();
  }

  @Override public int describeContents() {
    // Returning 0 declares no special contents, such as file descriptors, in the parcel.
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    // The write order here must match the read order in the Parcel constructor exactly, because
    // inserting or moving one field shifts every later read. ageType and mPreferences are not
    // written, so a copy rebuilt from a Parcel has them null.
    dest.writeString(this.id);
    dest.writeString(this.customerId);
    dest.writeString(this.firstName);
    dest.writeString(this.surname);
    dest.writeString(this.birthday);
    dest.writeString(this.sex);
    dest.writeString(this.docCountryId);
    dest.writeString(this.docId);
    dest.writeString(this.docExpire);
    dest.writeString(this.priority);
    dest.writeString(this.docCountryName);
    dest.writeString(this.email);
    dest.writeString(this.companyId);
    dest.writeString(this.companyName);
    dest.writeString(this.residence);
    dest.writeString(this.residenceCountry);
    dest.writeString(this.iin);
    dest.writeInt(this.mAgeId);
    dest.writeInt(this.mLuggageAmount);
    dest.writeString(this.mVisaIssueCountry);
    dest.writeString(this.mVisaIssueCity);
    dest.writeString(this.mVisaBirthCountry);
    dest.writeString(this.mVisaDate);
    dest.writeString(this.mVisaDocId);
    dest.writeString(this.mBonusCard);
    dest.writeString(this.mAirline);
    // The boolean travels as one byte, 1 or 0, and is read back as true for any non-zero byte.
    dest.writeByte(this.mBonusCardExists ? (byte) 1 : (byte) 0);
    // DocumentType is written as a nested Parcelable and read back with DocumentType's class
    // loader.
    dest.writeParcelable(this.mDocumentType, flags);
    dest.writeString(this.mPatronymicName);
    dest.writeString(this.mTariff);
    dest.writeString(this.mCitizenship);
    dest.writeString(this.type);
  }

  // Constructor for a passenger of the given age type

  public CabinetPassenger(int ageId) {
    mAgeId = ageId;
    // Only this constructor defaults sex to FEMALE. The others leave it null, which getQueryMap
    // sends as NONE_SEX.
    sex = FEMALE;
  }

  // Constructor for railways passenger

  public CabinetPassenger(int ageId, RailBookingPreferences preferences, DocumentType documentType) {
    // Sets only the age, preferences and document type, so every text field starts null.
    mAgeId = ageId;
    mPreferences = preferences;
    mDocumentType = documentType;
  }

  public CabinetPassenger(String sex, String firstName, String surname, String birthday,
                          String docCountryName, String docId, String docExpire, String iin) {
    this.sex = sex;
    this.firstName = firstName;
    this.surname = surname;

    this.birthday = birthday;

    // Stores docCountryName, not docCountryId, so isLocal and isNationalityAllowVisaSkip return
    // false until setDocCountryId is called.
    this.docCountryName = docCountryName;

    this.docId = docId;
    this.docExpire = docExpire;
    this.iin = iin;
  }

  public CabinetPassenger(Parcel in) {
    // Reads the fields in the same order writeToParcel wrote them.
    this.id = in.readString();
    this.customerId = in.readString();
    this.firstName = in.readString();
    this.surname = in.readString();
    this.birthday = in.readString();
    this.sex = in.readString();
    this.docCountryId = in.readString();
    this.docId = in.readString();
    this.docExpire = in.readString();
    this.priority = in.readString();
    this.docCountryName = in.readString();
    this.email = in.readString();
    this.companyId = in.readString();
    this.companyName = in.readString();
    this.residence = in.readString();
    this.residenceCountry = in.readString();
    this.iin = in.readString();
    this.mAgeId = in.readInt();
    this.mLuggageAmount = in.readInt();
    this.mVisaIssueCountry = in.readString();
    this.mVisaIssueCity = in.readString();
    this.mVisaBirthCountry = in.readString();
    this.mVisaDate = in.readString();
    this.mVisaDocId = in.readString();
    this.mBonusCard = in.readString();
    this.mAirline = in.readString();
    this.mBonusCardExists = in.readByte() != 0;
    this.mDocumentType = in.readParcelable(DocumentType.class.getClassLoader());
    this.mPatronymicName = in.readString();
    this.mTariff = in.readString();
    this.mCitizenship = in.readString();
    this.type = in.readString();
  }
}
