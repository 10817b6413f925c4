/*
 * Argument-less success and failure callbacks for subscribing to and unsubscribing from an order.
 */
package valnevik.com.cabinet.presenter.orders.view;

public interface OrderSubscriptionView {

    void onOrderSubscribeComplete();

    void onOrderSubscribeError();

    void onOrderUnsubscribeComplete();

    void onOrderUnsubscribeError();

}
