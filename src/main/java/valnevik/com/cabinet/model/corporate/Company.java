/*
 * Company holds one company record that Gson fills from JSON, using the key named in each field's
 * @SerializedName. The record can travel between Android components as a Parcelable and can be
 * turned back into a flat map of form parameters for a request. Editable fields can be read and
 * written through their own getters and setters, or through an integer item-type code.
 * getItemValueByType and setItemValueByType share the same code-to-field table, so a value written
 * under a code is read back under that code. writeToParcel and the Parcel constructor must stay in
 * step: both move every String field, in declaration order. The Object-typed fields are not
 * parceled.
 */
package valnevik.com.cabinet.model.corporate;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * Every value is kept as the text received, including flags and numbers such as status,
 * requisitesPayNds and the credit amounts. Checks on them therefore compare with string literals
 * like "1" rather than with numbers.
 */
public class Company implements Parcelable {
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("legal_region")
    private String legalRegion;
    @Expose
    @SerializedName("legal_city")
    private String legalCity;
    @Expose
    @SerializedName("legal_street")
    private String legalStreet;
    @Expose
    @SerializedName("legal_index")
    private String legalIndex;
    @Expose
    @SerializedName("legal_house")
    private String legalHouse;
    @Expose
    @SerializedName("legal_corp")
    private String legalCorp;
    @Expose
    @SerializedName("legal_office")
    private String legalOffice;

    @Expose
    @SerializedName("real_region")
    private String realRegion;
    @Expose
    @SerializedName("real_city")
    private String realCity;
    @Expose
    @SerializedName("real_street")
    private String realStreet;
    @Expose
    @SerializedName("real_index")
    private String realIndex;
    @Expose
    @SerializedName("real_house")
    private String realHouse;
    @Expose
    @SerializedName("real_corp")
    private String realCorp;
    @Expose
    @SerializedName("real_office")
    private String realOffice;

    @Expose
    @SerializedName("requisites_bank_name")
    private String requisitesBankName;
    @Expose
    @SerializedName("requisites_bin")
    private String requisitesBin;
    @Expose
    @SerializedName("requisites_bik")
    private String requisitesBik;
    @Expose
    @SerializedName("requisites_checking_account")
    private String requisitesCheckingAccount;
    /**
     * Read by isVatPayer, where only the exact text "1" counts as true. getRequestParams sends "0"
     * in place of null.
     */
    @Expose
    @SerializedName("requisites_pay_nds")
    private String requisitesPayNds;
    @Expose
    @SerializedName("contact_person")
    private String contactPerson;

    @Expose
    @SerializedName("contact_phone")
    private String contactPhone;
    @Expose
    @SerializedName("contact_fax")
    private String contactFax;
    @Expose
    @SerializedName("contact_email")
    private String contactEmail;
    @Expose
    @SerializedName("signer_name")
    private String signerName;
    @Expose
    @SerializedName("signer_surname")
    private String signerSurname;
    @Expose
    @SerializedName("signer_patronymic")
    private String signerPatronymic;
    @Expose
    @SerializedName("signer_position")
    private String signerPosition;

    /**
     * isActive compares this with "1". Unlike requisitesPayNds, it is not null-checked there, so
     * it must be set before isActive is called.
     */
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("is_contract_signed")
    private String isContractSigned;
    /**
     * Declared as Object, so Gson accepts any JSON shape here and stores whatever it parsed
     * (String, Double, map, list or null). Callers must check the runtime type before using it. It
     * is not written to a Parcel.
     */
    @Expose
    @SerializedName("note")
    private Object note;
    @Expose
    @SerializedName("admin_id")
    private String adminId;
    @Expose
    @SerializedName("created_date")
    private String createdDate;
    @Expose
    @SerializedName("date_of_providing_docs")
    private String dateOfProvidingDocs;
    @Expose
    @SerializedName("company_penalty")
    private String companyPenalty;
    @Expose
    @SerializedName("contract_signed_date")
    private String contractSignedDate;
    @Expose
    @SerializedName("source")
    private String source;
    @Expose
    @SerializedName("created_dt")
    private String createdDt;
    @Expose
    @SerializedName("activated_dt")
    private String activatedDt;
    /**
     * This field and the next three are Object for the same reason as note. They too are left out
     * of writeToParcel, so a Company rebuilt from a Parcel has them null.
     */
    @Expose
    @SerializedName("deleted_dt")
    private Object deletedDt;
    @Expose
    @SerializedName("invoice_send_dt")
    private Object invoiceSendDt;
    @Expose
    @SerializedName("is_dop_contract_signed")
    private Object isDopContractSigned;
    @Expose
    @SerializedName("dop_contract_signed_date")
    private Object dopContractSignedDate;

    @Expose
    @SerializedName("deposit_account_id")
    private String depositAccountId;
    @Expose
    @SerializedName("deposit")
    private String deposit;
    @Expose
    @SerializedName("credit_account_id")
    private String creditAccountId;
    @Expose
    @SerializedName("has_credit")
    private String hasCredit;
    @Expose
    @SerializedName("credit_amount")
    private String creditAmount;
    @Expose
    @SerializedName("credit_delay")
    private String creditDelay;
    @Expose
    @SerializedName("credit_to_pay")
    private String creditToPay;

    @Expose
    @SerializedName("dogovor_url")
    private String contractUrl;

    public String getActivatedDt() {
        return activatedDt;
    }

    public String getAdminId() {
        return adminId;
    }

    /**
     * Puts the type before the name in double quotes. For example, type "LLP" and name "Alpha"
     * give LLP "Alpha". A null part is printed by String.format as the text null.
     */
    public String getCompanyFullName() {
        return String.format("%s \"%s\"", type, name);
    }

    public String getCompanyPenalty() {
        return companyPenalty;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public String getContactFax() {
        return contactFax;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getContractSignedDate() {
        return contractSignedDate;
    }

    public String getContractUrl() {
        return contractUrl;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getCreatedDt() {
        return createdDt;
    }

    public String getCreditAccountId() {
        return creditAccountId;
    }

    public String getCreditAmount() {
        return creditAmount;
    }

    public String getCreditDelay() {
        return creditDelay;
    }

    public String getCreditToPay() {
        return creditToPay;
    }

    public String getDateOfProvidingDocs() {
        return dateOfProvidingDocs;
    }

    public Object getDeletedDt() {
        return deletedDt;
    }

    public String getDeposit() {
        return deposit;
    }

    public String getDepositAccountId() {
        return depositAccountId;
    }

    public Object getDopContractSignedDate() {
        return dopContractSignedDate;
    }

    public String getHasCredit() {
        return hasCredit;
    }

    public String getId() {
        return id;
    }

    public Object getInvoiceSendDt() {
        return invoiceSendDt;
    }

    public String getIsContractSigned() {
        return isContractSigned;
    }

    public Object getIsDopContractSigned() {
        return isDopContractSigned;
    }


    public String getLegalCity() {
        return legalCity;
    }

    public String getLegalCorp() {
        return legalCorp;
    }

    public String getLegalHouse() {
        return legalHouse;
    }

    public String getLegalIndex() {
        return legalIndex;
    }

    public String getLegalOffice() {
        return legalOffice;
    }

    public String getLegalRegion() {
        return legalRegion;
    }

    public String getLegalStreet() {
        return legalStreet;
    }

    public String getName() {
        return name;
    }

    public Object getNote() {
        return note;
    }

    public String getRealCity() {
        return realCity;
    }

    public String getRealCorp() {
        return realCorp;
    }

    public String getRealHouse() {
        return realHouse;
    }

    public String getRealIndex() {
        return realIndex;
    }

    public String getRealOffice() {
        return realOffice;
    }

    public String getRealRegion() {
        return realRegion;
    }

    public String getRealStreet() {
        return realStreet;
    }

    /**
     * Builds a new map on each call, so callers may change it freely. Each value is the field's
     * text, or an empty string when the field is null. With includeId false the "id" key is absent
     * altogether, not just empty. Keys match the field's JSON keys, so a record parsed from the
     * server can be sent back under the same names.
     */
    public Map<String, String> getRequestParams(boolean includeId) {
        Map<String, String> params = new HashMap<>();

        if (includeId) {
            // An id that was never set goes out as an empty string rather than being dropped, as
            // long as includeId is true.
            params.put("id", id != null ? id : "");
        }
        params.put("type", type != null ? type : "");
        params.put("name", name != null ? name : "");

        params.put("legal_region", legalRegion != null ? legalRegion : "");
        params.put("legal_city", legalCity != null ? legalCity : "");
        params.put("legal_street", legalStreet != null ? legalStreet : "");
        params.put("legal_index", legalIndex != null ? legalIndex : "");
        params.put("legal_house", legalHouse != null ? legalHouse : "");
        params.put("legal_corp", legalCorp != null ? legalCorp : "");
        params.put("legal_office", legalOffice != null ? legalOffice : "");

        params.put("real_region", realRegion != null ? realRegion : "");
        params.put("real_city", realCity != null ? realCity : "");
        params.put("real_street", realStreet != null ? realStreet : "");
        params.put("real_index", realIndex != null ? realIndex : "");
        params.put("real_house", realHouse != null ? realHouse : "");
        params.put("real_corp", realCorp != null ? realCorp : "");
        params.put("real_office", realOffice != null ? realOffice : "");

        params.put("requisites_bank_name", requisitesBankName != null ? requisitesBankName : "");
        params.put("requisites_bin", requisitesBin != null ? requisitesBin : "");
        params.put("requisites_bik", requisitesBik != null ? requisitesBik : "");
        params.put("requisites_checking_account", requisitesCheckingAccount != null ? requisitesCheckingAccount : "");
        // The only default that is not empty: a missing value is sent as "0", which matches
        // isVatPayer treating anything other than "1" as false.
        params.put("requisites_pay_nds", requisitesPayNds != null ? requisitesPayNds : "0");

        // Only the fields a user can edit are sent. contactFax, status, dates, credit and deposit
        // fields, the contract URL and the Object fields never appear in the map.
        params.put("contact_person", contactPerson != null ? contactPerson : "");
        params.put("contact_phone", contactPhone != null ? contactPhone : "");
        params.put("contact_email", contactEmail != null ? contactEmail : "");

        params.put("signer_name", signerName != null ? signerName : "");
        params.put("signer_surname", signerSurname != null ? signerSurname : "");
        params.put("signer_patronymic", signerPatronymic != null ? signerPatronymic : "");
        params.put("signer_position", signerPosition != null ? signerPosition : "");

        return params;
    }

    public String getRequisitesBankName() {
        return requisitesBankName;
    }

    public String getRequisitesBik() {
        return requisitesBik;
    }

    public String getRequisitesBin() {
        return requisitesBin;
    }

    public String getRequisitesCheckingAccount() {
        return requisitesCheckingAccount;
    }

    public String getRequisitesPayNds() {
        return requisitesPayNds;
    }

    public String getSignerName() {
        return signerName;
    }

    public String getSignerPatronymic() {
        return signerPatronymic;
    }

    public String getSignerPosition() {
        return signerPosition;
    }

    public String getSignerSurname() {
        return signerSurname;
    }

    public String getSource() {
        return source;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    /**
     * True only for the exact text "1"; any other value, such as "0" or " 1", gives false.
     */
    public boolean isActive() {
        return status.equals("1");
    }

    /**
     * The null check comes first, so a company with no requisitesPayNds counts as not paying, for
     * example when it was built with the no-argument constructor.
     */
    public boolean isVatPayer() {
        return requisitesPayNds != null && requisitesPayNds.equals("1");
    }

    public void setActivatedDt(String activatedDt) {
        this.activatedDt = activatedDt;
    }

    public void setAdminId(String adminId) {
        this.adminId = adminId;
    }

    public void setCompanyPenalty(String companyPenalty) {
        this.companyPenalty = companyPenalty;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public void setContactFax(String contactFax) {
        this.contactFax = contactFax;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setContractSignedDate(String contractSignedDate) {
        this.contractSignedDate = contractSignedDate;
    }

    public void setContractUrl(String contractUrl) {
        this.contractUrl = contractUrl;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setCreatedDt(String createdDt) {
        this.createdDt = createdDt;
    }

    public void setCreditAccountId(String creditAccountId) {
        this.creditAccountId = creditAccountId;
    }

    public void setCreditAmount(String creditAmount) {
        this.creditAmount = creditAmount;
    }

    public void setCreditDelay(String creditDelay) {
        this.creditDelay = creditDelay;
    }

    public void setCreditToPay(String creditToPay) {
        this.creditToPay = creditToPay;
    }

    public void setDateOfProvidingDocs(String dateOfProvidingDocs) {
        this.dateOfProvidingDocs = dateOfProvidingDocs;
    }

    public void setDeletedDt(Object deletedDt) {
        this.deletedDt = deletedDt;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public void setDepositAccountId(String depositAccountId) {
        this.depositAccountId = depositAccountId;
    }

    public void setDopContractSignedDate(Object dopContractSignedDate) {
        this.dopContractSignedDate = dopContractSignedDate;
    }

    public void setHasCredit(String hasCredit) {
        this.hasCredit = hasCredit;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvoiceSendDt(Object invoiceSendDt) {
        this.invoiceSendDt = invoiceSendDt;
    }

    public void setIsContractSigned(String isContractSigned) {
        this.isContractSigned = isContractSigned;
    }

    public void setIsDopContractSigned(Object isDopContractSigned) {
        this.isDopContractSigned = isDopContractSigned;
    }

    // Stores the value into the field bound to the given company info item type.
    @SuppressLint("SwitchIntDef")
    public void setItemValueByType(String value, int itemType) {
        // Codes without a case, such as 2 to 7, 10 to 14, 23 and anything above 39, fall through
        // the switch and change nothing, with no error. To add a field, give it the same code here
        // and in getItemValueByType so reads and writes stay paired.
        switch (itemType) {
            case 0:
                signerSurname = value;
                break;
            case 1:
                signerName = value;
                break;
            case 8:
                contactPhone = value;
                break;
            case 9:
                contactEmail = value;
                break;
            case 15:
                type = value;
                break;
            case 16:
                name = value;
                break;
            case 17:
                legalCity = value;
                break;
            case 18:
                legalStreet = value;
                break;
            case 19:
                legalIndex = value;
                break;
            case 20:
                legalHouse = value;
                break;
            case 21:
                legalCorp = value;
                break;
            case 22:
                legalOffice = value;
                break;
            case 24:
                requisitesBin = value;
                break;
            case 25:
                requisitesBankName = value;
                break;
            case 26:
                requisitesBik = value;
                break;
            case 27:
                requisitesCheckingAccount = value;
                break;
            case 28:
                contactPerson = value;
                break;
            case 29:
                signerPatronymic = value;
                break;
            case 30:
                signerPosition = value;
                break;
            case 31:
                legalRegion = value;
                break;
            case 32:
                realRegion = value;
                break;
            case 33:
                realCity = value;
                break;
            case 34:
                realStreet = value;
                break;
            case 35:
                realIndex = value;
                break;
            case 36:
                realHouse = value;
                break;
            case 37:
                realCorp = value;
                break;
            case 38:
                realOffice = value;
                break;
            case 39:
                // Stored exactly as given. Only "1" later makes isVatPayer true, so a caller
                // storing "true" or "yes" would read back as not paying.
                requisitesPayNds = value;
                break;
        }
    }

    public void setLegalCity(String legalCity) {
        this.legalCity = legalCity;
    }

    public void setLegalCorp(String legalCorp) {
        this.legalCorp = legalCorp;
    }

    public void setLegalHouse(String legalHouse) {
        this.legalHouse = legalHouse;
    }

    public void setLegalIndex(String legalIndex) {
        this.legalIndex = legalIndex;
    }

    public void setLegalOffice(String legalOffice) {
        this.legalOffice = legalOffice;
    }

    public void setLegalRegion(String legalRegion) {
        this.legalRegion = legalRegion;
    }

    public void setLegalStreet(String legalStreet) {
        this.legalStreet = legalStreet;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNote(Object note) {
        this.note = note;
    }

    public void setRealCity(String realCity) {
        this.realCity = realCity;
    }

    public void setRealCorp(String realCorp) {
        this.realCorp = realCorp;
    }

    public void setRealHouse(String realHouse) {
        this.realHouse = realHouse;
    }

    public void setRealIndex(String realIndex) {
        this.realIndex = realIndex;
    }

    public void setRealOffice(String realOffice) {
        this.realOffice = realOffice;
    }

    public void setRealRegion(String realRegion) {
        this.realRegion = realRegion;
    }

    public void setRealStreet(String realStreet) {
        this.realStreet = realStreet;
    }

    public void setRequisitesBankName(String requisitesBankName) {
        this.requisitesBankName = requisitesBankName;
    }

    public void setRequisitesBik(String requisitesBik) {
        this.requisitesBik = requisitesBik;
    }

    public void setRequisitesBin(String requisitesBin) {
        this.requisitesBin = requisitesBin;
    }

    public void setRequisitesCheckingAccount(String requisitesCheckingAccount) {
        this.requisitesCheckingAccount = requisitesCheckingAccount;
    }

    public void setRequisitesPayNds(String requisitesPayNds) {
        this.requisitesPayNds = requisitesPayNds;
    }

    public void setSignerName(String signerName) {
        this.signerName = signerName;
    }

    public void setSignerPatronymic(String signerPatronymic) {
        this.signerPatronymic = signerPatronymic;
    }

    public void setSignerPosition(String signerPosition) {
        this.signerPosition = signerPosition;
    }

    public void setSignerSurname(String signerSurname) {
        this.signerSurname = signerSurname;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Any code that shows a Company as text gets the type and the quoted name, not the field dump.
     * Changing getCompanyFullName changes this too.
     */
    @Override
    public String toString() {
        return getCompanyFullName();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel is read back by position, not by name. Every write here must match the read at
        // the same position in the Parcel constructor, and a new field must be added to both at
        // the same point. writeString accepts null, and readString returns it as null.
        dest.writeString(this.id);
        dest.writeString(this.type);
        dest.writeString(this.name);
        dest.writeString(this.legalRegion);
        dest.writeString(this.legalCity);
        dest.writeString(this.legalStreet);
        dest.writeString(this.legalIndex);
        dest.writeString(this.legalHouse);
        dest.writeString(this.legalCorp);
        dest.writeString(this.legalOffice);
        dest.writeString(this.realRegion);
        dest.writeString(this.realCity);
        dest.writeString(this.realStreet);
        dest.writeString(this.realIndex);
        dest.writeString(this.realHouse);
        dest.writeString(this.realCorp);
        dest.writeString(this.realOffice);
        dest.writeString(this.requisitesBankName);
        dest.writeString(this.requisitesBin);
        dest.writeString(this.requisitesBik);
        dest.writeString(this.requisitesCheckingAccount);
        dest.writeString(this.requisitesPayNds);
        dest.writeString(this.contactPerson);
        dest.writeString(this.contactPhone);
        dest.writeString(this.contactFax);
        dest.writeString(this.contactEmail);
        dest.writeString(this.signerName);
        dest.writeString(this.signerSurname);
        dest.writeString(this.signerPatronymic);
        dest.writeString(this.signerPosition);
        dest.writeString(this.status);
        dest.writeString(this.isContractSigned);
        dest.writeString(this.adminId);
        dest.writeString(this.createdDate);
        dest.writeString(this.dateOfProvidingDocs);
        dest.writeString(this.companyPenalty);
        dest.writeString(this.contractSignedDate);
        dest.writeString(this.source);
        dest.writeString(this.createdDt);
        dest.writeString(this.activatedDt);
        dest.writeString(this.depositAccountId);
        dest.writeString(this.deposit);
        dest.writeString(this.creditAccountId);
        dest.writeString(this.hasCredit);
        dest.writeString(this.creditAmount);
        dest.writeString(this.creditDelay);
        dest.writeString(this.creditToPay);
        dest.writeString(this.contractUrl);
    }

    /**
     * Gson uses a no-argument constructor when one exists. An instance built this way has every
     * field null until it is filled or set.
     */
    public Company() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. A mismatch would silently shift
     * values into the wrong fields instead of failing. note, deletedDt, invoiceSendDt,
     * isDopContractSigned and dopContractSignedDate are not read and stay null.
     */
    public Company(Parcel parcel) {
        this.id = parcel.readString();
        this.type = parcel.readString();
        this.name = parcel.readString();
        this.legalRegion = parcel.readString();
        this.legalCity = parcel.readString();
        this.legalStreet = parcel.readString();
        this.legalIndex = parcel.readString();
        this.legalHouse = parcel.readString();
        this.legalCorp = parcel.readString();
        this.legalOffice = parcel.readString();
        this.realRegion = parcel.readString();
        this.realCity = parcel.readString();
        this.realStreet = parcel.readString();
        this.realIndex = parcel.readString();
        this.realHouse = parcel.readString();
        this.realCorp = parcel.readString();
        this.realOffice = parcel.readString();
        this.requisitesBankName = parcel.readString();
        this.requisitesBin = parcel.readString();
        this.requisitesBik = parcel.readString();
        this.requisitesCheckingAccount = parcel.readString();
        this.requisitesPayNds = parcel.readString();
        this.contactPerson = parcel.readString();
        this.contactPhone = parcel.readString();
        this.contactFax = parcel.readString();
        this.contactEmail = parcel.readString();
        this.signerName = parcel.readString();
        this.signerSurname = parcel.readString();
        this.signerPatronymic = parcel.readString();
        this.signerPosition = parcel.readString();
        this.status = parcel.readString();
        this.isContractSigned = parcel.readString();
        this.adminId = parcel.readString();
        this.createdDate = parcel.readString();
        this.dateOfProvidingDocs = parcel.readString();
        this.companyPenalty = parcel.readString();
        this.contractSignedDate = parcel.readString();
        this.source = parcel.readString();
        this.createdDt = parcel.readString();
        this.activatedDt = parcel.readString();
        this.depositAccountId = parcel.readString();
        this.deposit = parcel.readString();
        this.creditAccountId = parcel.readString();
        this.hasCredit = parcel.readString();
        this.creditAmount = parcel.readString();
        this.creditDelay = parcel.readString();
        this.creditToPay = parcel.readString();
        this.contractUrl = parcel.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild a Company from a
     * Parcel, for example from Intent extras or a Bundle. Without it, unparceling fails.
     */
    public static final Creator<Company> CREATOR = new Creator<Company>() {
        @Override
        public Company createFromParcel(Parcel source) {
            return new Company(source);
        }

        @Override
        public Company[] newArray(int size) {
            return new Company[size];
        }
    };

    // Returns the field bound to the given company info item type, or null for an unknown type.
    @SuppressLint("SwitchIntDef")
    public String getItemValueByType(int type) {
        // Codes and fields match setItemValueByType one for one. For example,
        // setItemValueByType("Alpha", 16) followed by getItemValueByType(16) returns "Alpha".
        switch (type) {
            case 0:
                return signerSurname;
            case 1:
                return signerName;
            case 8:
                return contactPhone;
            case 9:
                return contactEmail;
            case 15:
                // The parameter named type hides the field, so this.type is needed to return the
                // company type rather than the code.
                return this.type;
            case 16:
                return name;
            case 17:
                return legalCity;
            case 18:
                return legalStreet;
            case 19:
                return legalIndex;
            case 20:
                return legalHouse;
            case 21:
                return legalCorp;
            case 22:
                return legalOffice;
            case 24:
                return requisitesBin;
            case 25:
                return requisitesBankName;
            case 26:
                return requisitesBik;
            case 27:
                return requisitesCheckingAccount;
            case 28:
                return contactPerson;
            case 29:
                return signerPatronymic;
            case 30:
                return signerPosition;
            case 31:
                return legalRegion;
            case 32:
                return realRegion;
            case 33:
                return realCity;
            case 34:
                return realStreet;
            case 35:
                return realIndex;
            case 36:
                return realHouse;
            case 37:
                return realCorp;
            case 38:
                return realOffice;
            case 39:
                return requisitesPayNds;
        }
        return null;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the Parcel holds only strings and no file descriptors.
        return 0;
    }

    /**
     * Copies each of the seven legal address parts onto the matching real address part,
     * overwriting whatever real values were there, nulls included. Strings are immutable, so a
     * later change to a legal field, for example setItemValueByType(newCity, 17), leaves realCity
     * with the copied value.
     */
    public void copyLegalAddressToReal() {
        realRegion = legalRegion;
        realCity = legalCity;
        realStreet = legalStreet;
        realIndex = legalIndex;
        realHouse = legalHouse;
        realCorp = legalCorp;
        realOffice = legalOffice;
    }
}
