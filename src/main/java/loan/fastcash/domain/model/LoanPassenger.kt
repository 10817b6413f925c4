/*
 * A passenger identified by person id; the names may be empty strings.
 */
package loan.fastcash.domain.model

data class LoanPassenger(
    val personId: String,
    val firstName: String,
    val lastName: String
)
