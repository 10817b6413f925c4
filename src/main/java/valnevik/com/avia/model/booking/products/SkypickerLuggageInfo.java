/*
 * Holds the luggage data Gson reads from one JSON object: a validity flag, a price conversion, an
 * amount, a baggage weight and a raw luggage_info list. It has only getters and setters and no
 * Parcelable support.
 */
package valnevik.com.avia.model.booking.products;

import valnevik.com.avia.model.flight.Conversion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SkypickerLuggageInfo {

    /**
     * Every field is a boxed type, so a key missing from the JSON leaves it null and its getter
     * returns null; callers that unbox getIsValid or getAmount must check for null first.
     */
    @SerializedName("is_valid")
    @Expose
    private Boolean isValid;
    @SerializedName("conversion")
    @Expose
    private Conversion conversion;
    @SerializedName("amount")
    @Expose
    private Integer amount;
    @SerializedName("baggage_weight")
    @Expose
    private Integer baggageWeight;
    /**
     * The elements are untyped, so Gson fills them with its generic forms such as maps, lists,
     * strings and numbers. The list stays null until the JSON has the key or setLuggageInfo is
     * called.
     */
    @SerializedName("luggage_info")
    @Expose
    private List<Object> luggageInfo = null;

    public Integer getAmount() {
        return amount;
    }

    public Integer getBaggageWeight() {
        return baggageWeight;
    }

    public Conversion getConversion() {
        return conversion;
    }

    public Boolean getIsValid() {
        return isValid;
    }

    public List<Object> getLuggageInfo() {
        return luggageInfo;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setBaggageWeight(Integer baggageWeight) {
        this.baggageWeight = baggageWeight;
    }

    public void setConversion(Conversion conversion) {
        this.conversion = conversion;
    }

    public void setIsValid(Boolean isValid) {
        this.isValid = isValid;
    }

    public void setLuggageInfo(List<Object> luggageInfo) {
        this.luggageInfo = luggageInfo;
    }

}
