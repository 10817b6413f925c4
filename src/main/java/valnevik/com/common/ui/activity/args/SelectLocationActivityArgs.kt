/*
 * Carries the options for opening SelectLocationActivity as Intent extras. getIntent writes five
 * values under string keys, and deserializeFrom reads them back under the same keys, so the two
 * lists of keys must stay in step. Absent extras come back as an empty direction type, null
 * locations and false flags.
 */
package valnevik.com.common.ui.activity.args

import android.content.Context
import android.content.Intent

import valnevik.com.common.search.presentation.SelectLocationActivity

import com.valnevik.database.models.Location

data class SelectLocationActivityArgs(
    val directionType: String,
    val chosenSourceLocation: Location?,
    val chosenDestinationLocation: Location?,
    val isRailways: Boolean,
    val isBestPrices: Boolean
) : ActivityArgs() {

    companion object {
        fun deserializeFrom(intent: Intent): SelectLocationActivityArgs {
            return SelectLocationActivityArgs(
                directionType = intent.getStringExtra("direction_type") ?: "",
                chosenSourceLocation = intent.getParcelableExtra("chosen_source"),
                chosenDestinationLocation = intent.getParcelableExtra("chosen_destination"),
                isRailways = intent.getBooleanExtra("is_railways", false),
                isBestPrices = intent.getBooleanExtra("is_best_prices", false)
            )
        }
    }

    override fun getIntent(activity: Context): Intent {
        val intent = Intent(activity, SelectLocationActivity::class.java)
        intent.putExtra("direction_type", directionType)
        intent.putExtra("chosen_source", chosenSourceLocation)
        // Null locations are stored as well, and reading them back yields null, which matches the
        // nullable fields.
        intent.putExtra("chosen_destination", chosenDestinationLocation)
        intent.putExtra("is_railways", isRailways)
        intent.putExtra("is_best_prices", isBestPrices)

        return intent
    }
}
