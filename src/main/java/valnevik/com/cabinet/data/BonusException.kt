/*
 * Throwable carrying the dsc text of a bonus response whose code is not 0.
 */
package valnevik.com.cabinet.data

class BonusException(message: String) : Throwable(message)
