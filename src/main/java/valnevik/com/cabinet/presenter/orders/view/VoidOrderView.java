/*
 * Callbacks for voiding an order: a text message on success, or a throwable.
 */
package valnevik.com.cabinet.presenter.orders.view;

public interface VoidOrderView {

    void onVoidComplete(String message);

    void onVoidError(Throwable error);

}
