/*
 * Pairs optional content with an integer type, ACTION_OPEN or ACTION_COPY.
 */
package valnevik.com.cabinet.model

class Action(
        val content: String? = null,
        val type: Int) {

    companion object {
        const val ACTION_OPEN = 0
        const val ACTION_COPY = 1
    }
}
