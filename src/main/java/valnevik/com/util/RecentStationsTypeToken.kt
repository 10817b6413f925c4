/*
 * Carries the ArrayList<Location> type so Gson parses recent stations correctly.
 */
package valnevik.com.util

import com.valnevik.database.models.Location
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class RecentStationsTypeToken: TypeToken<ArrayList<Location>>()
