/*
 * Unchecked exception with no message or cause; only its type informs catchers.
 */
package valnevik.com.avia.exceptions

class FareFamiliesLoadException : RuntimeException()
