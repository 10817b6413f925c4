/*
 * Wraps the list of fares returned for a fare-families request.
 */
package valnevik.com.avia.search.farefamilies.data.model

class FareFamiliesResponseNew {
    lateinit var data: List<FareData>
}
