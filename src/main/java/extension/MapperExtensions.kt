/*
 * List builders: a filter-then-map over an iterable, and a list built from indices 0 to size minus
 * 1.
 */
package extension

fun <T, R> Iterable<T>.conditionalMap(predicate: (T) -> Boolean, transform: (T) -> R): List<R> {
    val result = mutableListOf<R>()
    for (item in this) {
        if (predicate(item)) {
            result.add(transform(item))
        }
    }
    return result
}

fun <OUT> transformIndexed(size: Int, transform: (Int) -> OUT): List<OUT> =
    mutableListOf<OUT>().apply {
        // A zero or negative size gives an empty list, because repeat then runs no iterations.
        repeat(size) { index ->
            add(transform(index))
        }
    }
