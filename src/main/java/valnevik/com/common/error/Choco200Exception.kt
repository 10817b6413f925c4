/*
 * An Exception carrying its own text, exposed as CustomException's errorMessage.
 */
package valnevik.com.common.error

class Choco200Exception(private val errorText: String):Exception(), CustomException{

    override val errorMessage: String get() = errorText
}
