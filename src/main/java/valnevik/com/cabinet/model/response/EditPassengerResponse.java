/*
 * Without fields, it holds none of the reply it is parsed from.
 */
package valnevik.com.cabinet.model.response;

public class EditPassengerResponse {
}
