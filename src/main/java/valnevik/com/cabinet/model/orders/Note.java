package valnevik.com.cabinet.model.orders;

/**
 * A warning attached to an order, shown to the customer as plain text.
 */
public class Note {

	public String message;

	public String getMessage() {
		return message;
	}
}
