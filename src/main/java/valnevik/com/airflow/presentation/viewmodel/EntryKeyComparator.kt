package valnevik.com.airflow.presentation.viewmodel

/**
 * A [Comparator] that compares the key of two [Map.Entry] objects.
 * Compares value of [Map.Entry.key] of two items .
 */
internal class EntryKeyComparator<T> : Comparator<T> {
    /**
     * Keys must be String or null. Null keys sort first, and the rest sort by String order.
     */
    override fun compare(a: T, b: T) = compareValues(
        (a as Map.Entry<*, *>).key as String?,
        (b as Map.Entry<*, *>).key as String?
    )
}
