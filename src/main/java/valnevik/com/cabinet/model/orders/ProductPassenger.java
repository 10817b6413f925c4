/*
 * Holds a passenger's name, surname and document id, plus optional railway seat details: place,
 * car, tariff code and price. Equality and hash code use only name, surname and document id, so
 * these three must be non-null, and two entries with different seats still compare equal.
 */
package valnevik.com.cabinet.model.orders;

public class ProductPassenger {

	private String mName;

	private String mSurname;

	private String mDocumentId;

	//для жд
	private String mPlaceNumber;

	private String mCarNumber;

	private String mTariffCode;

	private String mPrice;

	/**
	 * This constructor leaves the railway fields null.
	 */
	public ProductPassenger(String name, String surname, String docId) {
		mName = name;
		mSurname = surname;
		mDocumentId = docId;
	}

	public ProductPassenger(String name, String surname, String docId, String placeNumber, String carNumber,
			String tariffCode, String price) {
		mName = name;
		mSurname = surname;
		mDocumentId = docId;
		mPlaceNumber = placeNumber;
		mCarNumber = carNumber;
		mTariffCode = tariffCode;
		mPrice = price;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}

		ProductPassenger that = (ProductPassenger) obj;

		if (!mName.equals(that.mName)) {
			return false;
		}
		if (!mSurname.equals(that.mSurname)) {
			return false;
		}
		// Any of the three identity fields being null on this side makes equals throw.
		return mDocumentId.equals(that.mDocumentId);

	}

	public String getCarNumber() {
		return mCarNumber;
	}

	public String getDocumentId() {
		return mDocumentId;
	}

	public String getName() {
		return mName;
	}

	public String getPlaceNumber() {
		return mPlaceNumber;
	}

	public String getPrice() {
		return mPrice;
	}

	public String getSurname() {
		return mSurname;
	}

	@Override
	public int hashCode() {
		// Combines the same three fields as equals with the usual 31 multiplier, so equal
		// passengers hash alike. Calling setName, setSurname or setDocumentId changes the hash, so
		// don't call them while the object is a key in a hash set or map.
		int result = mName.hashCode();
		result = 31 * result + mSurname.hashCode();
		result = 31 * result + mDocumentId.hashCode();
		return result;
	}

	public void setCarNumber(String carNumber) {
		mCarNumber = carNumber;
	}

	public void setDocumentId(String documentId) {
		mDocumentId = documentId;
	}

	public void setName(String name) {
		mName = name;
	}

	public void setPlaceNumber(String placeNumber) {
		mPlaceNumber = placeNumber;
	}

	public void setPrice(String price) {
		mPrice = price;
	}

	public void setSurname(String surname) {
		mSurname = surname;
	}

	public void setTariffCode(String tariffCode) {
		mTariffCode = tariffCode;
	}
}
