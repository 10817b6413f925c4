/*
 * Holds a refund summary: status code and text, two long dates, and integer amounts.
 */
package valnevik.com.cabinet.model.orders;

public class RefundInfo {

	public int status;
	public String status_txt;
	public long created_date;
	public long expire_date;
	public int commission;
	public int penalty;
	public int refund_sum;
}
