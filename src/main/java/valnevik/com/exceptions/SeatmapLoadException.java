/*
 * Unchecked exception with only the default constructor, so it carries no message or cause.
 */
package valnevik.com.exceptions;

public class SeatmapLoadException extends RuntimeException {
}
