/*
 * Plain holder, without serialization annotations, that groups the identifiers, segment and phone
 * number for one scoring request.
 */
package loan.fastcash.data.entity

data class FastCashScoringRequest(
    val billId: String,
    val orderId: String,
    val providerId: String,
    val segment: Int,
    val personId: String,
    val phoneNumber: String,
)
