/*
 * Holds a titled group of Location items, with both fields mutable.
 */
package valnevik.com.common.model

import com.valnevik.database.models.Location

data class LocationHeader(
    var title: String,
    var locations: List<Location>
)
