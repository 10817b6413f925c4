/*
 * Receives ResetUserPresenter's main-thread success or failure callbacks for a reset.
 */
package valnevik.com.presenter.cabinet;

public interface ResetUserView {

    void onResetUserComplete();

    void onResetUserError(Throwable e);

}
