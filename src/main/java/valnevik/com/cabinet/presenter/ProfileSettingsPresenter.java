/*
 * Changes a user's password, profile fields and subscription settings through the cabinet api, and
 * reports each outcome to one ProfileSettingsView. Each method subscribes on the io scheduler,
 * observes on the main thread, and adds its subscription to the CompositeDisposable that onDestroy
 * clears. The three operations are independent, and none waits for another.
 */
package valnevik.com.cabinet.presenter;

import valnevik.com.cabinet.model.User;
import valnevik.com.cabinet.model.UserPasswordModel;
import valnevik.com.cabinet.model.response.ChangePasswordResponse;
import valnevik.com.cabinet.model.response.ChangeSubscriptionResponse;
import valnevik.com.cabinet.model.response.EditProfileResponse;
import valnevik.com.cabinet.presenter.view.ProfileSettingsView;
import valnevik.com.networking.api.ApiFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ProfileSettingsPresenter {

    /**
     * The three operations share this container, so onDestroy cancels all pending profile requests
     * together.
     */
    public CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    public ProfileSettingsView mProfileSettingsView;

    public ProfileSettingsPresenter(ProfileSettingsView profileSettingsView) {
        mProfileSettingsView = profileSettingsView;
    }

    /**
     * Cancels every pending request so that no result reaches the view after it is destroyed.
     */
    public void onDestroy() {
        mCompositeDisposable.clear();
    }

    /**
     * After userId, the model's fields go into the call in a fixed order: new password, repeated
     * new password, then old password. Reordering them would send each value in the wrong slot. No
     * check that the two new passwords match happens in this method.
     */
    public void changePassword(String userId, UserPasswordModel model) {
        Disposable disposable = ApiFactory.INSTANCE.getCabinetApi().changePassword(userId
                , model.getNewPassword(), model.getRepeatedNewPassword(), model.getOldPassword())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ChangePasswordResponse>() {
                    @Override
                    public void accept(ChangePasswordResponse changePasswordResponse) throws Exception {
                        mProfileSettingsView.onPasswordChangeComplete(changePasswordResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mProfileSettingsView.onPasswordChangeError(throwable);
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    public void changeProfileInfo(User user) {
        // The User object itself is not sent. The api receives the result of getUserInfoParams(),
        // so a field is included in the request only if that method adds it.
        Disposable disposable = ApiFactory.INSTANCE.getCabinetApi().editProfile(user.getUserInfoParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<EditProfileResponse>() {
                    @Override
                    public void accept(EditProfileResponse response) throws Exception {
                        mProfileSettingsView.onProfileInfoChangeComplete(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mProfileSettingsView.onProfileInfoChangeError(throwable);
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * The params map is passed to the api unchanged. Note the error callback is
     * onChangeSubscriptionError, which is not named to match the success callback
     * onSubscriptionChangeComplete.
     */
    public void changeSubscription(Map<String, Object> params) {
        Disposable disposable = ApiFactory.INSTANCE.getCabinetApi().changeSubscription(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ChangeSubscriptionResponse>() {
                    @Override
                    public void accept(ChangeSubscriptionResponse response) throws Exception {
                        mProfileSettingsView.onSubscriptionChangeComplete(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mProfileSettingsView.onChangeSubscriptionError(throwable);
                    }
                });
        mCompositeDisposable.add(disposable);
    }
}
