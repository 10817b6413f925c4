/*
 * Holds one of two values, Left or Right; fold calls only the callback that matches the held case.
 */
package valnevik.com.util.functional

sealed class Either<out L, out R> {

    data class Left<out L>(val left: L) : Either<L, Nothing>()

    data class Right<out R>(val right: R) : Either<Nothing, R>()

    fun fold(onLeft: (left: L) -> Unit, onRight: (right: R) -> Unit) =
        when (this) {
            is Left -> onLeft(left)
            is Right -> onRight(right)
        }
}
