/*
 * Unchecked exception type that adds no fields, constructors or behaviour to RuntimeException.
 */
package valnevik.com.exceptions;

public class AuthorizationException extends RuntimeException {
}
