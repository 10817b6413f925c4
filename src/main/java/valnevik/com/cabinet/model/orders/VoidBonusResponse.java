/*
 * Holds the reply to a bonus void request as code, result and dsc fields.
 */
package valnevik.com.cabinet.model.orders;

public class VoidBonusResponse {
	public int code;
	public int result;
	public String dsc;
}
