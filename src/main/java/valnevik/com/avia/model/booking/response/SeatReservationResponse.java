/*
 * Declares no fields, so Gson maps any reply onto an empty object.
 */
package valnevik.com.avia.model.booking.response;

public class SeatReservationResponse {
}
