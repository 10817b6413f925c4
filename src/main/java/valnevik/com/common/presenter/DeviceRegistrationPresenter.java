/*
 * Registers and unregisters this device with the orders API. The request runs on an IO thread, and
 * success is reported to the view on the Android main thread. Each call adds its subscription to
 * mDisposable, so disposing that container cancels any request still in flight.
 */
package valnevik.com.common.presenter;

import valnevik.com.common.presenter.view.DeviceRegistrationView;
import valnevik.com.networking.api.ApiFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class DeviceRegistrationPresenter {

    public DeviceRegistrationView mView;

    /**
     * Содержит все observables на данном этапе
     */
    public CompositeDisposable mDisposable;

    public DeviceRegistrationPresenter(DeviceRegistrationView view) {
        mDisposable = new CompositeDisposable();
        mView = view;
    }

    public void registerDevice(String appId, String userId, String deviceName, String version) {
        // The platform argument is always android. Failures are swallowed, so the view gets no
        // callback and cannot tell a failed request from a pending one.
        Disposable disposable = ApiFactory.INSTANCE.getOrdersApi().registerDevice(appId, userId, "android",
                deviceName, version)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(voidResponse ->
                            mView.onDeviceRegistered(),
                    throwable -> {
                        // errors are ignored
                    });

        // Tracked here so that a later dispose can stop the callback before mView is used.
        mDisposable.add(disposable);
    }

    public void unregisterDevice(String appId, String userId) {
        Disposable disposable = ApiFactory.INSTANCE.getOrdersApi().unregisterDevice(appId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(voidResponse ->
                                mView.onDeviceUnregistered(),
                        throwable -> {
                            // errors are ignored
                        });

        mDisposable.add(disposable);
    }


}
