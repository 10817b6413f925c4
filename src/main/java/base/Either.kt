/*
 * Two-case result type: Left or Right holds one value, and fold runs the matching callback.
 */
package base

sealed class Either<out L, out R> {

    data class Left<out L>(val left: L) : Either<L, Nothing>()

    data class Right<out R>(val right: R) : Either<Nothing, R>()

    fun fold(
        onLeft: (L) -> Unit,
        onRight: (R) -> Unit,
    ): Any =
        when(this) {
            is Left -> onLeft(left)
            is Right -> onRight(right)
        }

}
