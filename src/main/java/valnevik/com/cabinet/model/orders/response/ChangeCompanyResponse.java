/*
 * Declares no fields, so parsing a reply into it keeps none of its content.
 */
package valnevik.com.cabinet.model.orders.response;

public class ChangeCompanyResponse {
}
