/*
 * Holds a bonus summary that Gson reads from JSON: three fee groups, each a nested BonusType
 * object, plus one saved-money total. Gson fills the fields by reflection through their
 * SerializedName keys, so the getters and setters serve only the app's own code.
 */
package valnevik.com.cabinet.model.corporate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BonusModel {

    @SerializedName("msb_service_fee_rail")
    @Expose
    private BonusType msbServiceFeeRail;

    @SerializedName("msb_service_fee_air_international")
    @Expose
    private BonusType msbServiceFeeAirInternational;

    @SerializedName("msb_service_fee_air_kz")
    @Expose
    private BonusType msbServiceFeeAirKz;

    /**
     * Boxed Integer, so a missing or null JSON value stays null rather than becoming zero, and
     * callers must check it before unboxing.
     */
    @SerializedName("saved_money")
    @Expose
    private Integer savedMoney;

    public BonusType getMsbServiceFeeAirInternational() {
        return msbServiceFeeAirInternational;
    }

    public BonusType getMsbServiceFeeAirKz() {
        return msbServiceFeeAirKz;
    }

    public BonusType getMsbServiceFeeRail() {
        return msbServiceFeeRail;
    }

    public Integer getSavedMoney() {
        return savedMoney;
    }

    public void setMsbServiceFeeAirInternational(BonusType msbServiceFeeAirInternational) {
        this.msbServiceFeeAirInternational = msbServiceFeeAirInternational;
    }

    public void setMsbServiceFeeAirKz(BonusType msbServiceFeeAirKz) {
        this.msbServiceFeeAirKz = msbServiceFeeAirKz;
    }

    public void setMsbServiceFeeRail(BonusType msbServiceFeeRail) {
        this.msbServiceFeeRail = msbServiceFeeRail;
    }

    public void setSavedMoney(Integer savedMoney) {
        this.savedMoney = savedMoney;
    }
}
