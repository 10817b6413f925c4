package base

sealed class Either<out L: Any, out R: Any> {

    data class Left<out L: Any>(val left: L) : Either<L, Nothing>()

    data class Right<out R: Any>(val right: R) : Either<Nothing, R>()

    /**
     * Both callbacks return Unit, so the Any result is always Unit.
     */
    fun fold(
        onLeft: (L) -> Unit,
        onRight: (R) -> Unit,
    ): Any =
        when(this) {
            is Left -> onLeft(left)
            is Right -> onRight(right)
        }

}
