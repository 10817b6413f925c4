/*
 * Holds passenger-form state: the input mode, the tariff code, and two lookup maps built from
 * string-array resources at construction. A document type sets the mode through
 * changeInputTypeByDocument, which getFieldHintByType also calls. getInputFilters turns the
 * current mode into filters for a field, so asking for the hint first keeps the hint and the
 * filters in step. The tariff toggles between "ADT" and "CHD", and its label comes from
 * mTariffMap.
 */
package valnevik.com.util.railways;

import android.content.Context;
import android.text.InputFilter;

import valnevik.com.railways.model.DocumentType;
import valnevik.com.util.input.SpecialInputFilter;

import com.valnevik.R;

import java.util.HashMap;
import java.util.Map;

public class RailBookingPreferences {

    // Passenger input related
    public String mCurrentInputType = "cyrillic";
    public String mCurrentTariff = "ADT";

    public Map<String, String> mTariffMap;
    public Map<String, String> mDocGuideMap;

    public RailBookingPreferences(Context c) {
        initTariffLookup(c);
        initDocGuideLookup(c);
    }

    public static RailBookingPreferences getDefaultInstance(Context c) {
        return new RailBookingPreferences(c);
    }

    /**
     * A null document or "IDKZ" gives "cyrillic" and "PSKZ" gives "latin"; any other code gives
     * "none", for which getInputFilters returns no filters.
     */
    public final void changeInputTypeByDocument(DocumentType documentType) {
        if(documentType == null) {
            mCurrentInputType = "cyrillic";
            return;
        }

        switch(documentType.getCode()) {
            case "IDKZ" :
                mCurrentInputType = "cyrillic";
                break;
            case "PSKZ" :
                mCurrentInputType = "latin";
                break;
            default:
                mCurrentInputType = "none";
        }
    }

    public String getCurrentTariffCode() {
        return mCurrentTariff;
    }

    /**
     * AllCaps upper-cases the insertion before SpecialInputFilter checks it. "none", or any other
     * value passed to setCurrentInputType, yields an empty array.
     */
    public InputFilter[] getInputFilters() {
        if(mCurrentInputType.equals("latin")) {
            return new InputFilter[]{new InputFilter.AllCaps(), new SpecialInputFilter(false)};
        }
        if(mCurrentInputType.equals("cyrillic")) {
            return new InputFilter[]{new InputFilter.AllCaps(), new SpecialInputFilter(true)};
        }
        return new InputFilter[]{};
    }

    public String getDocumentGuide(Context c, String documentCode) {
        // The constructor already fills the map, so this rebuild runs only if the field was set to
        // null.
        if(mDocGuideMap == null) {
            initDocGuideLookup(c);
        }
        return mDocGuideMap.get(documentCode);
    }

    /**
     * Changes mCurrentInputType as a side effect, so later getInputFilters calls follow this
     * document type.
     */
    public int getFieldHintByType(DocumentType type) {
        changeInputTypeByDocument(type);

        if(type == null) {
            return R.string.only_cyrrilic_hint;
        }

        switch(type.getCode()) {
            case "IDKZ" :
                return R.string.only_cyrrilic_hint;
            case "PSKZ" :
                return  R.string.only_latin_hint;
            default:
                return  R.string.generic_hint;
        }

    }

    public String getTariffLabel() {
        // Falls back to the raw code when the map is null; a code missing from the map returns
        // null.
        if(mTariffMap != null) {
            return mTariffMap.get(mCurrentTariff);
        } else {
            return mCurrentTariff;
        }
    }

    public final void initDocGuideLookup(Context c) {
        String[] docLabels = c.getResources().getStringArray(R.array.document_guides);
        String[] docCodes = c.getResources().getStringArray(R.array.document_codes);

        mDocGuideMap = new HashMap<String, String>();
        // Codes and guides are paired by index, so the guides array needs at least as many entries
        // as the codes array; with duplicate codes the later guide wins.
        for(int i = 0; i < docCodes.length; i++) {
            mDocGuideMap.put(docCodes[i], docLabels[i]);
        }
    }

    public final void initTariffLookup(Context c) {
        String[] tariffs = c.getResources().getStringArray(R.array.tariffs);
        mTariffMap = new HashMap<String, String>();
        // Index 0 is the adult label and index 1 the child label, so the resource array needs at
        // least two entries.
        mTariffMap.put("ADT", tariffs[0]);
        mTariffMap.put("CHD", tariffs[1]);
    }


    public boolean isChild() {
        return getCurrentTariffCode() != null && getCurrentTariffCode().equals("CHD");
    }

    /**
     * Unlike changeInputTypeByDocument, this needs a non-null type; it is true for exactly four
     * codes.
     */
    public boolean isNumberInput(DocumentType type) {
        return type.getCode().equals("PSKZ") || type.getCode().equals("FPRU") || type.getCode().equals("IDKZ") || type.getCode().equals("PSRU");
    }

    public void setCurrentInputType(String type) {
        mCurrentInputType = type;
    }

    public void setCurrentTariff(String tariff) {
        mCurrentTariff = tariff;
    }

    public void switchTariff() {
        // "ADT" becomes "CHD"; anything else, including "CHD" or null, becomes "ADT".
        mCurrentTariff = mCurrentTariff != null && mCurrentTariff.equals("ADT") ? "CHD" : "ADT";
    }


}
