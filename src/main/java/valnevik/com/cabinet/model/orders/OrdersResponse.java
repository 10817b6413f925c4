/*
 * Wraps the list of Order objects returned in a response's data field.
 */
package valnevik.com.cabinet.model.orders;

import java.util.ArrayList;

public class OrdersResponse {
    public ArrayList<Order> data;
}
