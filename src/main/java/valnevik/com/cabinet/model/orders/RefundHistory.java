/*
 * Holds one refund history message, with last_date stored as a long.
 */
package valnevik.com.cabinet.model.orders;

public class RefundHistory {

	public int id;
	public int refund_id;
	public String customer;
	public String message;
	public long last_date;
}
