/*
 * Callbacks that receive a loaded list of feedback items, or the error that stopped the load.
 */
package valnevik.com.common.presenter.view;

import valnevik.com.common.model.FeedbackItem;

import java.util.List;

public interface FeedbackItemsView {

    void onLoadFeedbackItemsComplete(List<FeedbackItem> items);

    void onLoadFeedbackItemsError(Throwable throwable);
}
