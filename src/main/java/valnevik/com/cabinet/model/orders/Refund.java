/*
 * Holds the JSON shape of a refund: status codes, its id, per-item details, history entries and
 * summary info.
 */
package valnevik.com.cabinet.model.orders;

import java.util.ArrayList;
import java.util.List;

public class Refund {

	public int code;
	public int status;
	public int refund_id;
	public List<RefundDetail> refund_details;
	public ArrayList<RefundHistory> refund_history;
	public RefundInfo refund_info;
}
