/*
 * Holds the reply to a refund request: code, error text, ids and the refund sum as a double.
 */
package valnevik.com.cabinet.model.orders;

public class RefundOrderResponse {

	public int code;
	public String error;
	public int id;
	public int order_id;
	public double refund_sum;
}
