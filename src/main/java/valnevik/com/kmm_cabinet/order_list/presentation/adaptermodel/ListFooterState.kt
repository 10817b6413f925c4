/*
 * Two singleton states for the list footer: nothing, or loading.
 */
package valnevik.com.kmm_cabinet.order_list.presentation.adaptermodel

sealed class ListFooterState {
    object None : ListFooterState()
    object Loading : ListFooterState()
}
