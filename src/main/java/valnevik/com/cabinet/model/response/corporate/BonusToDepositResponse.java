/*
 * Declares no fields, so Gson fills nothing from any reply body.
 */
package valnevik.com.cabinet.model.response.corporate;

public class BonusToDepositResponse {
}
