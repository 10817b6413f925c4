/*
 * Fetches feedback items from the cabinet API on an IO thread and passes either the list or the
 * error to the view on the main thread.
 */
package valnevik.com.common.presenter;

import valnevik.com.common.presenter.view.FeedbackItemsView;
import valnevik.com.networking.api.ApiFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class FeedbackItemsPresenter {

    public FeedbackItemsView mView;

    public CompositeDisposable mCompositeDisposable;

    public FeedbackItemsPresenter(FeedbackItemsView view) {
        this.mView = view;
        mCompositeDisposable = new CompositeDisposable();
    }

    public void loadFeedbackItems() {
        // Passes a fixed argument of 1 to getFeedbackItems. The list handed to the view may be
        // null if the reply has no data key.
        Disposable disposable = ApiFactory.INSTANCE.getCabinetApi().getFeedbackItems(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(feedbackItemsResponse -> {
                    mView.onLoadFeedbackItemsComplete(feedbackItemsResponse.getFeedbackItems());
                }, throwable -> {
                    mView.onLoadFeedbackItemsError(throwable);
                });

        // Kept in mCompositeDisposable so that disposing it cancels this request along with any
        // others.
        mCompositeDisposable.add(disposable);
    }

}
