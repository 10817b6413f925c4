package valnevik.com.airflow.domain.repository

import valnevik.com.airflow.domain.model.MonolithPassenger
import valnevik.com.cabinet.model.response.CabinetPassengerResponse

import com.galnemex.networkkit.data.model.Result

interface CabinetRepository {

    /**
     * Only reading needs sessionId and token; adding and editing take just the order id and
     * passenger.
     */
    suspend fun getPassengers(
        customerId: String,
        firstFlightDate: String?,
        lastFlightDate: String?
    ): Result<CabinetPassengerResponse>

    suspend fun addPassenger(
        orderId: String,
        passenger: MonolithPassenger
    ): Result<Unit>

    suspend fun editPassenger(
        orderId: String,
        passenger: MonolithPassenger,
        typeCode: String
    ): Result<Unit>

}
