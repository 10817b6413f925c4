/*
 * Origin and destination city pair with value equality, printed as "origin-destination".
 */
package airflow.details.ancillaries.domain.model

class CompleteSegment(
    val originCity: String,
    val destinationCity: String
){
    override fun toString() = "$originCity-$destinationCity"

    override fun equals(that: Any?) =
        that is CompleteSegment &&
                originCity == that.originCity &&
                destinationCity == that.destinationCity

    /**
     * Consistent with equals; the multiplier usually gives swapped city pairs different hashes.
     */
    override fun hashCode() =
        31 * originCity.hashCode() + destinationCity.hashCode()
}
