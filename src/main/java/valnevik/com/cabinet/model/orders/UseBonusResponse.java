/*
 * Holds the reply to a bonus use request; toString prints all three fields and quotes dsc.
 */
package valnevik.com.cabinet.model.orders;

public class UseBonusResponse {
	public int code;
	public int result;
	public String dsc;

	@Override
	public String toString() {
		return "UseBonusResponse{" +
			   "code=" + code +
			   ", result=" + result +
			   ", dsc='" + dsc + '\'' +
			   '}';
	}
}
