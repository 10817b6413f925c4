/*
 * Holds the raw text lines of a machine-readable zone read from a document, and passes between
 * components as a Parcelable. The getters strip all whitespace. isNationalId classifies the
 * document by its first line, and ableToSplit checks whether the name field holds a '<' separator.
 */
package valnevik.com.scanner.model;

import android.os.Parcel;
import android.os.Parcelable;

import valnevik.com.util.DocumentHelper;

public class Block implements Parcelable {

    public String mFirstLine;
    public String mSecondLine;
    public String mThirdLine;

    public Block(String firstLine, String secondLine, String thirdLine) {
        mFirstLine = firstLine;
        mSecondLine = secondLine;
        mThirdLine = thirdLine;
    }

    /**
     * Leaves mThirdLine null. writeToParcel still writes that null and the Parcel constructor
     * reads it back.
     */
    public Block(String firstLine, String secondLine) {
        mFirstLine = firstLine;
        mSecondLine = secondLine;
    }

    /**
     * For a national ID the third line is checked; otherwise the raw first line from index 5 on,
     * so that line needs at least five characters. Example: "P<KAZDOE<<JOHN" gives "DOE<<JOHN",
     * which splits into three parts, so the result is true.
     */
    public boolean ableToSplit() {
        if (isNationalId()) {
            return mThirdLine.split("<").length > 1;
        } else {
            return mFirstLine.substring(5).split("<").length > 1;
        }
    }

    public String getFirstLine() {
        return mFirstLine.replaceAll("\\s+", "");
    }

    public String getSecondLine() {
        return mSecondLine.replaceAll("\\s+", "");
    }

    public String getThirdLine() {
        return mThirdLine.replaceAll("\\s+", "");
    }

    public boolean isNationalId() {
        // Uses the whitespace-stripped first line, passes it through
        // DocumentHelper.changeNumberToLetter, then tests for the "ID" prefix.
        String line = getFirstLine();
        line = DocumentHelper.INSTANCE.changeNumberToLetter(line);
        return line.startsWith("ID");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the three lines in the same order the Parcel constructor reads them; changing one
        // order without the other would swap fields.
        dest.writeString(mFirstLine);
        dest.writeString(mSecondLine);
        dest.writeString(mThirdLine);
    }

    public Block(Parcel in) {
        mFirstLine = in.readString();
        mSecondLine = in.readString();
        mThirdLine = in.readString();
    }

    public static final Creator<Block> CREATOR = new Creator<Block>() {
        @Override
        public Block createFromParcel(Parcel in) {
            return new Block(in);
        }

        @Override
        public Block[] newArray(int size) {
            return new Block[size];
        }
    };
}
