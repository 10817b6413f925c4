package valnevik.com.widgets.delegateadapter2

/**
 * An item of [CompositeAdapter]: [id] tells whether two items stand for the same row, [content]
 * whether that row changed, and [payload] (asked of the old item with the new one) what changed.
 */
interface DelegateAdapterItem {
    fun id(): Any

    fun content(): Any

    fun payload(other: Any): Payloadable? = ChangePayload.None

    interface Payloadable

    sealed class ChangePayload : Payloadable {
        object None : ChangePayload()
    }
}
