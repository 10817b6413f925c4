/*
 * Carries no fields; a reply mapped into it keeps no content.
 */
package valnevik.com.cabinet.model.response;

public class DeletePassengerResponse {
}
