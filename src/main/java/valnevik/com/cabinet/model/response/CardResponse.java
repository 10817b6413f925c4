/*
 * An empty type; parsing a reply into it retains no data.
 */
package valnevik.com.cabinet.model.response;

public class CardResponse {
}
