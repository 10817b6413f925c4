/*
 * Sends a login request and a registration request for a login and password pair, and reports each
 * outcome to one AuthorizationView. Each request runs on the io scheduler and its callbacks arrive
 * on the Android main thread. Its subscription is kept in a shared CompositeDisposable.
 */
package valnevik.com.cabinet.presenter;

import valnevik.com.cabinet.model.User;
import valnevik.com.cabinet.presenter.view.AuthorizationView;
import valnevik.com.networking.api.ApiFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class AuthorizationPresenter {

    /**
     * Collects the subscription of each request, so clearing it cancels any that are still
     * pending.
     */
    public CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    public AuthorizationView mAuthorizationView;

    public AuthorizationPresenter(AuthorizationView authorizationView) {
        mAuthorizationView = authorizationView;
    }

    /**
     * On success, the User returned by the cabinet api goes straight to the view. Any error from
     * the stream goes to onAuthorizationError as the raw throwable.
     */
    public void authorize(String login, String password) {
        mCompositeDisposable.add(ApiFactory.INSTANCE.getCabinetApi()
                .authorize(login, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<User>() {
                    @Override
                    public void accept(User user) throws Exception {
                        mAuthorizationView.onAuthorizatiobSuccess(user);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mAuthorizationView.onAuthorizationError(throwable);
                    }
                }));
    }

    /**
     * The registration call completes without a value, so an argument-free Action signals success.
     * An error goes to onRegistrationError together with its throwable.
     */
    public void register(String login, String password) {
        mCompositeDisposable.add(ApiFactory.INSTANCE.getCabinetApi()
                .register(login, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        mAuthorizationView.onRegistrationSuccess();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mAuthorizationView.onRegistrationError(throwable);
                    }
                }));
    }
}
