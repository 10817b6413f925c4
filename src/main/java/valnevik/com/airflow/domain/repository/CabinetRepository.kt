package valnevik.com.airflow.domain.repository

import valnevik.com.airflow.domain.model.MonolithPassenger
import valnevik.com.cabinet.model.response.CabinetPassengerResponse

import com.galnemex.networkkit.data.model.Result

interface CabinetRepository {

    /**
     * Only reading needs sessionId and token; adding and editing take just the customer id and
     * passenger.
     */
    suspend fun getPassengers(
        customerId: String,
        firstFlightDate: String?,
        lastFlightDate: String?
    ): Result<CabinetPassengerResponse>

    suspend fun addPassenger(
        customerId: String,
        passenger: MonolithPassenger
    ): Result<Unit>

    suspend fun editPassenger(
        customerId: String,
        passenger: MonolithPassenger,
        passengerId: String
    ): Result<Unit>

}
