/*
 * Gson target for a reply whose data array becomes the list of feedback items. The list stays null
 * when data is absent.
 */
package valnevik.com.common.model.response;

import valnevik.com.common.model.FeedbackItem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedbackItemsResponse {

    @SerializedName("data")
    @Expose
    private List<FeedbackItem> mFeedbackItems;

    public List<FeedbackItem> getFeedbackItems() {
        return mFeedbackItems;
    }

    public void setFeedbackItems(List<FeedbackItem> feedbackItems) {
        mFeedbackItems = feedbackItems;
    }

}
