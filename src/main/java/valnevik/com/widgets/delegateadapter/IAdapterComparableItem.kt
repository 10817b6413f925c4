package valnevik.com.widgets.delegateadapter

/**
 * An item of [DiffUtilCompositeAdapter]: [id] tells whether two items stand for the same row,
 * [content] whether that row changed.
 */
interface IAdapterComparableItem {
    fun id(): Any

    fun content(): Any
}
