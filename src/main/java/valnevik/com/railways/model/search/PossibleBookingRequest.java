/*
 * Holds the document types allowed for adult and for child passengers, as Gson maps them from the
 * adultDocumentTypes and childDocumentTypes keys. Either may be null when its key is missing;
 * toString prints both through DocumentTypes.toString.
 */
package valnevik.com.railways.model.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PossibleBookingRequest {

    @SerializedName("adultDocumentTypes")
    @Expose
    private DocumentTypes mAdultDocumentTypes;

    /**
     * Separate from the adult types, so each passenger group keeps its own set of choices.
     */
    @SerializedName("childDocumentTypes")
    @Expose
    private DocumentTypes mChildDocumentTypes;

    public DocumentTypes getAdultDocumentTypes() {
        return mAdultDocumentTypes;
    }

    public DocumentTypes getChildDocumentTypes() {
        return mChildDocumentTypes;
    }

    public void setAdultDocumentTypes(DocumentTypes mAdultDocumentTypes) {
        this.mAdultDocumentTypes = mAdultDocumentTypes;
    }

    public void setChildDocumentTypes(DocumentTypes mChildDocumentTypes) {
        this.mChildDocumentTypes = mChildDocumentTypes;
    }

    @Override
    public String toString() {
        return "PossibleBookingRequest{" +
                "mAdultDocumentTypes=" + mAdultDocumentTypes +
                ", mChildDocumentTypes=" + mChildDocumentTypes +
                '}';
    }
}
