/*
 * Callbacks for a feedback screen: loading delivers the list of feedback messages, sending
 * delivers a SendFeedbackResponse, and each failure delivers its throwable.
 */
package valnevik.com.cabinet.presenter.view;

import valnevik.com.cabinet.model.FeedbackMessage;
import valnevik.com.cabinet.model.response.SendFeedbackResponse;

import java.util.List;

public interface FeedbackView {

    void onFeedbackLoadComplete(List<FeedbackMessage> feedbackList);

    void onFeedbackLoadError(Throwable error);

    void onFeedbackSendComplete(SendFeedbackResponse response);

    void onFeedbackSendError(Throwable error);

}
