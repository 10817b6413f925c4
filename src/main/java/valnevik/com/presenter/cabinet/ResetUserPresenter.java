/*
 * Sends a reset-user request for one company id through the cabinet API and reports the outcome to
 * a ResetUserView.
 */
package valnevik.com.presenter.cabinet;

import valnevik.com.common.model.response.ResetUserResponse;
import valnevik.com.networking.api.ApiFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ResetUserPresenter {

    public ResetUserView mView;

    /**
     * Holds every resetUser subscription; clearing it stops callbacks to mView for requests still
     * running.
     */
    public CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public ResetUserPresenter(ResetUserView view) {
        mView = view;
    }

    public void resetUser(String companyId) {
        // Runs the request on the io scheduler and delivers both callbacks on the Android main
        // thread, so the view methods may touch UI; the response body is not read, only used to
        // signal completion.
        Disposable disposable = ApiFactory.INSTANCE.getCabinetApi()
                .resetUser(companyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResetUserResponse>() {
                    @Override
                    public void accept(ResetUserResponse resetUserResponse) throws Exception {
                        mView.onResetUserComplete();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onResetUserError(throwable);
                    }
                });

        mCompositeDisposable.add(disposable);
    }

}
