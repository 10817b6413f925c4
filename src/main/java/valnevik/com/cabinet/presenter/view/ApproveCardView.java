/*
 * Argument-less callbacks signalling whether a card approval succeeded or failed.
 */
package valnevik.com.cabinet.presenter.view;

public interface ApproveCardView {

    void onApproveSuccess();

    void onApproveError();

}
