/*
 * Loads a customer's feedback messages and sends a new feedback message, reporting both outcomes
 * to one FeedbackView. Each call runs on the io scheduler and delivers its callbacks on the main
 * thread. Its subscription joins a shared CompositeDisposable.
 */
package valnevik.com.cabinet.presenter;

import valnevik.com.cabinet.model.response.FeedbackResponse;
import valnevik.com.cabinet.model.response.SendFeedbackResponse;
import valnevik.com.cabinet.presenter.view.FeedbackView;
import valnevik.com.networking.api.ApiFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class FeedbackPresenter {

    /**
     * Holds the subscriptions of both operations. The field is public, so the owner can clear it
     * to cancel whatever is still pending.
     */
    public CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    public FeedbackView mFeedbackView;

    public FeedbackPresenter(FeedbackView feedbackView) {
        mFeedbackView = feedbackView;
    }

    /**
     * The view receives only the messages taken from FeedbackResponse, not the response object
     * itself.
     */
    public void loadFeedbackMessages(String customerId) {
        Disposable disposable = ApiFactory.INSTANCE.getCabinetApi().getFeedbackList(customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FeedbackResponse>() {
                    @Override
                    public void accept(FeedbackResponse feedbackResponse) throws Exception {
                        // This runs on the main thread because of observeOn, so the view can
                        // update its widgets directly.
                        mFeedbackView.onFeedbackLoadComplete(feedbackResponse.getMessages());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mFeedbackView.onFeedbackLoadError(throwable);
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    public void sendFeedback(String customerId, String email, String phone, String text) {
        // Arguments reach the api in parameter order: customerId, email, phone, text. Keep that
        // order if either side changes.
        Disposable disposable = ApiFactory.INSTANCE.getCabinetApi().sendFeedback(customerId, email, phone, text)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SendFeedbackResponse>() {
                    @Override
                    public void accept(SendFeedbackResponse response) throws Exception {
                        // Unlike loading, sending passes the whole SendFeedbackResponse to the
                        // view, so the view can read whatever the server returned.
                        mFeedbackView.onFeedbackSendComplete(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mFeedbackView.onFeedbackSendError(throwable);
                    }
                });
        // Tracking the send request lets it be cancelled along with any pending load.
        mCompositeDisposable.add(disposable);
    }
}
