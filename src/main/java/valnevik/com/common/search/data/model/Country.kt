/*
 * A parcelable country, known only by its name.
 */
package valnevik.com.common.search.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Country(val name: String): Parcelable
