/*
 * Adds, deletes and edits a customer's passengers through the cabinet api, reporting each result
 * or throwable to one PassengerView. Add and edit take a map of string parameters that is passed
 * on unchanged; delete takes a passenger id and a customer id. Every request runs on the io
 * scheduler and delivers on the main thread. Each is tracked in a shared CompositeDisposable that
 * onDestroy clears.
 */
package valnevik.com.cabinet.presenter;

import valnevik.com.cabinet.model.response.AddPassengerResponse;
import valnevik.com.cabinet.model.response.DeletePassengerResponse;
import valnevik.com.cabinet.model.response.EditPassengerResponse;
import valnevik.com.cabinet.presenter.view.PassengerView;
import valnevik.com.networking.api.ApiFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class PassengerPresenter {

    /**
     * All three operations share one container, so clearing it cancels adds, deletes and edits
     * alike.
     */
    public CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    public PassengerView mPassengerView;

    public PassengerPresenter(PassengerView passengerView) {
        mPassengerView = passengerView;
    }

    /**
     * The params map is forwarded as is. On success the view receives the server's
     * AddPassengerResponse, not the map that was sent.
     */
    public void addPassenger(Map<String, String> params) {
        Disposable disposable = ApiFactory.INSTANCE.getCabinetApi().addPassenger(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AddPassengerResponse>() {
                    @Override
                    public void accept(AddPassengerResponse response) throws Exception {
                        mPassengerView.onPassengerAddComplete(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mPassengerView.onPassengerAddError(throwable);
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * passengerId comes first, then customerId, matching the api call's parameter order.
     */
    public void deletePassenger(String passengerId, String customerId) {
        // Both outcomes keep their payload: the DeletePassengerResponse on success and the
        // throwable on error.
        Disposable disposable = ApiFactory.INSTANCE.getCabinetApi().deletePassenger(passengerId, customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DeletePassengerResponse>() {
                    @Override
                    public void accept(DeletePassengerResponse response) throws Exception {
                        mPassengerView.onPassengerDeleteComplete(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mPassengerView.onPassengerDeleteError(throwable);
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Mirrors addPassenger and differs only in the api method and the view callbacks it uses.
     */
    public void editPassenger(Map<String, String> params) {
        Disposable disposable = ApiFactory.INSTANCE.getCabinetApi().editPassenger(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<EditPassengerResponse>() {
                    @Override
                    public void accept(EditPassengerResponse response) throws Exception {
                        mPassengerView.onPassengerEditComplete(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mPassengerView.onPassengerEditError(throwable);
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Disposes every pending request but leaves the container usable, so the presenter can start
     * new requests afterwards.
     */
    public void onDestroy() {
        mCompositeDisposable.clear();
    }
}
