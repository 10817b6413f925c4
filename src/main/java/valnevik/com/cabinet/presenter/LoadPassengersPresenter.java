/*
 * Requests the passenger list for a map of query parameters and sends the response or the error to
 * one LoadPassengersView on the main thread. A 500 ms debounce sits between the api call and the
 * schedulers. All subscriptions share a CompositeDisposable that onDestroy clears.
 */
package valnevik.com.cabinet.presenter;

import valnevik.com.cabinet.model.response.CabinetPassengerResponse;
import valnevik.com.cabinet.presenter.view.LoadPassengersView;
import valnevik.com.networking.api.ApiFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class LoadPassengersPresenter {

    public CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    public LoadPassengersView mLoadPassengersView;

    public LoadPassengersPresenter(LoadPassengersView loadPassengersView) {
        mLoadPassengersView = loadPassengersView;
    }

    /**
     * The params map is passed to the api as given, with Object values.
     */
    public void loadPassengers(Map<String, Object> params) {
        // debounce passes an item on only after 500 ms with no newer item, or when the source
        // completes, and its timer runs on RxJava's computation scheduler. It acts within this one
        // request's stream only, so separate calls to loadPassengers are not debounced against
        // each other.
        Disposable disposable = ApiFactory.INSTANCE.getCabinetApi().getPassengers(params)
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CabinetPassengerResponse>() {
                    @Override
                    public void accept(CabinetPassengerResponse response) throws Exception {
                        mLoadPassengersView.onLoadPassengersComplete(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mLoadPassengersView.onLoadPassengersError(throwable);
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Disposes any pending request and keeps the container open for later calls.
     */
    public void onDestroy() {
        mCompositeDisposable.clear();
    }
}
