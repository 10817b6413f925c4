/*
 * Holds one fare's identifier, display name and price, all as strings.
 */
package valnevik.com.avia.search.farefamilies.data.model

class FareData {
    lateinit var id: String
    lateinit var name: String
    lateinit var price: String
}
