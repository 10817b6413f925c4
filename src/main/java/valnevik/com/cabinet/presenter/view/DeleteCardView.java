/*
 * Argument-less callbacks signalling whether a card deletion succeeded or failed.
 */
package valnevik.com.cabinet.presenter.view;

public interface DeleteCardView {

    void onDeleteComplete();

    void onDeleteError();

}
