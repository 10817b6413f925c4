package valnevik.com.common.model;

/**
 * The body of a 400 answer, as ErrorUtil reads it.
 */
public class BadRequestError {
}
