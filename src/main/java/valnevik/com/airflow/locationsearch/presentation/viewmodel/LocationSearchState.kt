/*
 * Either an empty-list marker or a complete list of delegate-adapter items to submit as output.
 */
package valnevik.com.airflow.locationsearch.presentation.viewmodel

import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

sealed class LocationSearchState {
    object EmptyList : LocationSearchState()
    data class SubmitList(val items: List<DelegateAdapterItem>) : LocationSearchState()
}
