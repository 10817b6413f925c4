/*
 * Fetches the data for one fare combination through the orders API and reports the result to a
 * CombinationDataView. Work is subscribed on the io scheduler and observed on the Android main
 * thread, so the view callbacks can touch UI. Subscriptions are collected in one
 * CompositeDisposable per presenter, and disposing it stops outstanding requests from reaching the
 * view.
 */
package valnevik.com.avia.presenter.booking;

import valnevik.com.avia.model.booking.response.CombinationDataResponse;
import valnevik.com.networking.api.ApiFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class CombinationDataPresenter {

    public CompositeDisposable mCompositeDisposable;

    public CombinationDataView mView;

    public CombinationDataPresenter(CombinationDataView combinationDataView) {
        this.mCompositeDisposable = new CompositeDisposable();
        this.mView = combinationDataView;
    }

    /**
     * The three ids are forwarded unchanged. Any failure in the stream, including network errors,
     * reaches onCombinationDataError instead of escaping this method, which returns as soon as the
     * request is subscribed.
     */
    public void loadCombinationData(String sessionId, String combinationId, String fareFamilyId) {

        Disposable disposable = ApiFactory.INSTANCE.getOrdersApi().getCombinationData(sessionId, combinationId, fareFamilyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CombinationDataResponse>() {
                    @Override
                    public void accept(CombinationDataResponse response) throws Exception {
                        mView.onCombinationDataLoaded(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onCombinationDataError(throwable);
                    }
                });
        // Tracking the subscription lets the owner cancel it when the view is torn down.
        mCompositeDisposable.add(disposable);
    }

}
