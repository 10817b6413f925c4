/*
 * Has no fields, so any reply parsed into it is reduced to nothing.
 */
package valnevik.com.cabinet.model.response;

public class ChangeSubscriptionResponse {
}
