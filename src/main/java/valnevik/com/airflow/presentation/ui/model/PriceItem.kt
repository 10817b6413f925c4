/*
 * Parcelable price line with a title, count, amount and optional service label.
 */
package valnevik.com.airflow.presentation.ui.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PriceItem(val title: String, val count: Int, var amount: Int, var service: String? = null) : Parcelable
