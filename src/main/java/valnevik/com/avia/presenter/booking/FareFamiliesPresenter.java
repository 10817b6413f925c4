/*
 * Requests the fare families available for a session and combination and forwards the response or
 * error to a FareFamiliesView. The call runs on the io scheduler and its results come back on the
 * Android main thread. Every request's Disposable goes into the shared composite, so the owner can
 * cancel all pending requests at once.
 */
package valnevik.com.avia.presenter.booking;

import valnevik.com.avia.model.search.response.FareFamiliesResponse;
import valnevik.com.networking.api.ApiFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class FareFamiliesPresenter {

    public CompositeDisposable mCompositeDisposable;

    public FareFamiliesView mFareFamiliesView;

    public FareFamiliesPresenter(FareFamiliesView fareFamiliesView) {
        this.mCompositeDisposable = new CompositeDisposable();
        this.mFareFamiliesView = fareFamiliesView;
    }

    /**
     * Returns immediately after subscribing, and the result arrives later through the view. Each
     * call is independent, so repeated calls produce repeated callbacks.
     */
    public void loadFareFamilies(String sessionId, String combinationId) {

        Disposable disposable = ApiFactory.INSTANCE.getOrdersApi().getFareFamilies(sessionId, combinationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FareFamiliesResponse>() {
                    @Override
                    public void accept(FareFamiliesResponse response) throws Exception {
                        mFareFamiliesView.onLoadFareFamiliesComplete(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mFareFamiliesView.onLoadFareFamiliesError(throwable);
                    }
                });
        // Without this, disposing the composite would not stop this request from calling back into
        // the view.
        mCompositeDisposable.add(disposable);
    }

}
