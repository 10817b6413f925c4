/*
 * Argument-less callbacks signalling whether a card edit succeeded or failed.
 */
package valnevik.com.cabinet.presenter.view;

public interface EditCardView {

    void onEditSuccess();

    void onEditError();
}
