package valnevik.com.cabinet.presenter.view;

import valnevik.com.cabinet.model.User;

/**
 * Callbacks for sign-in, which passes the user on success, and registration, which passes nothing;
 * both failures carry a throwable.
 */
public interface AuthorizationView {

    void onAuthorizatiobSuccess(User user);

    void onAuthorizationError(Throwable error);

    void onRegistrationSuccess();

    void onRegistrationError(Throwable error);

}
