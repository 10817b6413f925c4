/*
 * Handles a single kind of request whose lifetime can be cancelled. The call runs on the io
 * scheduler and its subscription is stored in a CompositeDisposable. onDestroy clears that
 * container, so a pending result is dropped instead of reaching the view.
 */
package valnevik.com.cabinet.presenter;

import valnevik.com.cabinet.model.response.UserInfoResponse;
import valnevik.com.cabinet.presenter.view.UserInfoView;
import valnevik.com.networking.api.ApiFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads user info for an email and customerId pair. The whole response goes to UserInfoView on the
 * main thread.
 */
public class UserInfoPresenter {

    public CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    public UserInfoView mUserInfoView;

    public UserInfoPresenter(UserInfoView userInfoView) {
        mUserInfoView = userInfoView;
    }

    /**
     * The api receives email first, then customerId. An error reaches the view as the raw
     * throwable, with no wrapping.
     */
    public void loadUserInfo(String email, String customerId) {
        Disposable disposable = ApiFactory.INSTANCE.getCabinetApi().loadUserInfo(email, customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserInfoResponse>() {
                    @Override
                    public void accept(UserInfoResponse userInfoResponse) throws Exception {
                        mUserInfoView.onUserInfoLoadComplete(userInfoResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mUserInfoView.onUserInfoLoadError(throwable);
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * clear() disposes a pending request but keeps the container reusable, so loadUserInfo can be
     * called again after this.
     */
    public void onDestroy() {
        mCompositeDisposable.clear();
    }
}
