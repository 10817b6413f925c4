/*
 * Gson wrapper around one journey category read from the "category" key. toString delegates to
 * that category, so it must be set before printing.
 */
package valnevik.com.railways.model.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategoryModel {

    @Expose
    @SerializedName("category")
    private JourneyCategory category;

    public JourneyCategory getCategory() {
        return category;
    }

    public void setCategory(JourneyCategory category) {
        this.category = category;
    }

    @Override
    public String toString() {
        return this.category.toString();
    }
}
