/*
 * Describes one form row with a label, hint, validity flag, integer row type and a value that is
 * filled in later. Static tests sort row type ids into kinds: label, input, date, phone, header,
 * button, switch, gender and visa. No id appears in more than one of these sets, so a row type
 * matches at most one test. Ids outside every set, such as 10 to 14, match none.
 */
package valnevik.com.cabinet.ui.adapter.model;

public class InfoRowItem {

    public String mLabel;
    public String mHint;
    public String mValue;
    public boolean mIsValid;
    public int mRowType;

    /**
     * mValue is not set here. It stays null until setValue is called, so getValue and toString
     * report null before then.
     */
    public InfoRowItem(String label, String hint, boolean isValid, int rowType) {
        this.mLabel = label;
        this.mHint = hint;
        this.mIsValid = isValid;
        this.mRowType = rowType;
    }

    public String getLabel() {
        return mLabel;
    }

    public String getHint() {
        return mHint;
    }

    public boolean isValid() {
        return mIsValid;
    }

    /**
     * Validity can change after construction, independently of the value.
     */
    public void setValid(boolean valid) {
        mIsValid = valid;
    }

    public int getRowType() {
        return mRowType;
    }

    public void setValue(String value) {
        this.mValue = value;
    }

    public String getValue() {
        return mValue;
    }

    @Override
    public String toString() {
        return "InfoRowItem{" +
                "mLabel='" + mLabel + '\'' +
                ", mHint='" + mHint + '\'' +
                ", mValue='" + mValue + '\'' +
                ", mIsValid=" + mIsValid +
                ", mRowType=" + mRowType +
                '}';
    }

    /**
     * Returns true only for the listed ids, in any case order. Every other id, including negative
     * ones, gives false.
     */
    public static boolean isLabelRow(int rowType) {
        switch (rowType) {
            case 15:
            case 4:
            case 7:
            case 47:
            case 48:
            case 50:
            case 51:
            case 53:
            case 54:
                return true;
        }
        return false;
    }

    /**
     * The date ids (3, 6, 52) and the phone id (8) are not in this set. For example, isInputRow(8)
     * is false while isPhoneInputRow(8) is true, so a caller that needs every kind of entry row
     * must test each method.
     */
    public static boolean isInputRow(int rowType) {
        switch (rowType) {
            case 16:
            case 17:
            case 18:
            case 19:
            case 21:
            case 37:
            case 20:
            case 22:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 49:
            case 9:
            case 1:
            case 0:
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 38:
            case 5:
                return true;
        }
        return false;
    }

    public static boolean isDateInputRow(int rowType) {
        switch (rowType) {
            case 3:
            case 6:
            case 52:
                return true;
        }
        return false;
    }

    /**
     * This and each test below match exactly one id.
     */
    public static boolean isPhoneInputRow(int rowType) {
        switch (rowType) {
            case 8:
                return true;
        }
        return false;
    }

    public static boolean isHeaderRow(int rowType) {
        switch (rowType) {
            case 46:
                return true;
        }
        return false;
    }

    public static boolean isButtonRow(int rowType) {
        switch (rowType) {
            case 23:
                return true;
        }
        return false;
    }

    public static boolean isSwitchRow(int rowType) {
        switch (rowType) {
            case 39:
                return true;
        }
        return false;
    }

    public static boolean isGenderRow(int rowType) {
        switch (rowType) {
            case 2:
                return true;
        }
        return false;
    }

    public static boolean isVisaRow(int rowType) {
        switch (rowType) {
            case 44:
                return true;
        }
        return false;
    }
}
