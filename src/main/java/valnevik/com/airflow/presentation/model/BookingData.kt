package valnevik.com.airflow.presentation.model

/**
 * Data that the booking passes to order products.
 */
object BookingData {
    /**
     * The IIN of the passenger at position idx, for insurance.
     */
    data class InsuranceIin(
        val idx: Int,
        val iin: String,
    )
}
