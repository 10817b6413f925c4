/*
 * Value object for the fields taken from a scanned identity document, built through the nested
 * Builder. The Builder collects values in public fields, and build() hands the builder to the
 * Document constructor, which copies each value through the matching setter. toString renders
 * every field on its own labelled line.
 */
package valnevik.com.scanner.model;

public class Document {

    /**
     * All fields are public, mutable strings with no formatting or validation, so values are
     * stored exactly as supplied.
     */
    public String mFirstName;
    public String mLastName;
    public String mCitizenship;
    public String mDocumentNumber;
    public String mGender;
    public String mBirthDay;
    public String mExpirationDate;
    public String mIin;

    /**
     * Copies the builder's values at construction, so later changes to the builder do not reach
     * this instance; the setters can still change it afterwards.
     */
    public Document(Builder builder) {
        setFirstName(builder.mFirstName);
        setLastName(builder.mLastName);
        setCitizenship(builder.mCitizenship);
        setGender(builder.mGender);
        setDocumentNumber(builder.mDocumentNumber);
        setBirthDay(builder.mBirthDay);
        setExpirationDate(builder.mExpirationDate);
        setIin(builder.mIin);
    }

    public String getBirthDay() {
        return mBirthDay;
    }

    public String getCitizenship() {
        return mCitizenship;
    }

    public String getDocumentNumber() {
        return mDocumentNumber;
    }

    public String getExpirationDate() {
        return mExpirationDate;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public String getGender() {
        return mGender;
    }

    public String getIin() {
        return mIin;
    }

    public String getLastName() {
        return mLastName;
    }

    public void setBirthDay(String birthDay) {
        mBirthDay = birthDay;
    }

    public void setCitizenship(String citizenship) {
        mCitizenship = citizenship;
    }

    public void setDocumentNumber(String documentNumber) {
        mDocumentNumber = documentNumber;
    }

    public void setExpirationDate(String expirationDate) {
        mExpirationDate = expirationDate;
    }

    public void setFirstName(String firstName) {
        mFirstName = firstName;
    }

    public void setGender(String gender) {
        mGender = gender;
    }

    public void setIin(String iin) {
        mIin = iin;
    }

    public void setLastName(String lastName) {
        mLastName = lastName;
    }

    @Override
    public String toString() {
        // Unset fields print as the text "null", because StringBuilder.append with a null String
        // appends that word.
        StringBuilder builder = new StringBuilder();
        builder.append("First name: ").append(mFirstName).append("\n");
        builder.append("Last name: ").append(mLastName).append("\n");
        builder.append("Citizenship: ").append(mCitizenship).append("\n");
        builder.append("Gender: ").append(mGender).append("\n");
        builder.append("Document number: ").append(mDocumentNumber).append("\n");
        builder.append("Birthday: ").append(mBirthDay).append("\n");
        builder.append("Expiration date: ").append(mExpirationDate).append("\n");
        builder.append("IIN: ").append(mIin).append("\n");
        return builder.toString();
    }

    /**
     * Each fluent method returns the same builder, so calls chain. First and last name are set
     * only through the public mFirstName and mLastName fields, since no with-method assigns them.
     */
    public static final class Builder {
        public String mFirstName;
        public String mLastName;
        public String mCitizenship;
        public String mDocumentNumber;
        public String mGender;
        public String mBirthDay;
        public String mExpirationDate;
        public String mIin;

        public Builder() {
        }

        public Builder withBirthDay(String val) {
            mBirthDay = val;
            return this;
        }

        public Builder withCitizenship(String val) {
            mCitizenship = val;
            return this;
        }

        public Builder withDocumentNumber(String val) {
            mDocumentNumber = val;
            return this;
        }

        public Builder withExpirationDate(String val) {
            mExpirationDate = val;
            return this;
        }

        public Builder withGender(String val) {
            mGender = val;
            return this;
        }

        public Builder withIin(String val) {
            mIin = val;
            return this;
        }

        /**
         * Each call creates a new Document from the current values, so one builder can produce
         * several documents.
         */
        public Document build() {
            return new Document(this);
        }
    }
}
