/*
 * Gson model of one amenity name. equals and hashCode both use only that string, so two objects
 * with the same text are treated as the same amenity.
 */
package valnevik.com.railways.model.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Amenity {

    @SerializedName("amenity")
    @Expose
    private String amenity;

    /**
     * Equality requires the same class and equal amenity text; amenity must be non-null, as it is
     * dereferenced here and in hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Amenity amenity1 = (Amenity) o;

        return amenity.equals(amenity1.amenity);
    }

    public String getAmenity() {
        return amenity;
    }

    @Override
    public int hashCode() {
        return amenity.hashCode();
    }

    public void setAmenity(String amenity) {
        this.amenity = amenity;
    }

    @Override
    public String toString() {
        return amenity;
    }
}
