/*
 * Declares no fields, so a reply parsed into it keeps nothing.
 */
package valnevik.com.cabinet.model.response;

public class AddPassengerResponse {
}
