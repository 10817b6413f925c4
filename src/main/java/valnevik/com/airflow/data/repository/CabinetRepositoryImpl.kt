/*
 * Maps passenger add, edit and list operations onto CabinetService calls, and wraps each call in
 * safeApiCall from BaseRepository so callers receive a Result. Add and edit share getPassengerMap,
 * which flattens a MonolithPassenger into the string map that is sent as query parameters. Edit
 * differs only in also carrying passenger_id. Listing passes the optional flight-date range
 * straight through.
 */
package valnevik.com.airflow.data.repository

import valnevik.com.airflow.data.service.CabinetService
import valnevik.com.airflow.domain.model.MonolithPassenger
import valnevik.com.airflow.domain.repository.CabinetRepository
import valnevik.com.cabinet.model.response.CabinetPassengerResponse

import com.galnemex.networkkit.data.model.Result
import com.galnemex.networkkit.data.repository.BaseRepository

import java.util.HashMap

class CabinetRepositoryImpl(val cabinetService: CabinetService) : BaseRepository(), CabinetRepository {

    override suspend fun addPassenger(customerId: String, passenger: MonolithPassenger): Result<Unit> {
        return safeApiCall {
            cabinetService.addPassenger(getPassengerMap(customerId, passenger))
        }
    }

    override suspend fun editPassenger(customerId: String, passenger: MonolithPassenger, passengerId: String): Result<Unit> {
        return safeApiCall {
            cabinetService.editPassenger(getPassengerMap(customerId, passenger, passengerId))
        }
    }

    /**
     * Optional fields are written as empty strings, so every key except passenger_id is present in
     * each map.
     */
    fun getPassengerMap(customerId: String, passenger: MonolithPassenger, passengerId: String? = null): HashMap<String, String> {
        val map = HashMap<String, String>()
        map["customer_id"] = customerId
        // Anything other than exactly "M", such as "m" or an empty string, is sent as "female".
        map["sex"] = if (passenger.gender == "M") "male" else "female"
        map["name"] = passenger.firstName
        map["surname"] = passenger.lastName
        map["birthday"] = passenger.dateOfBirth
        map["double_country_code"] = passenger.citizenship
        map["doc_id"] = passenger.documentNumber

        // Present only for edits; addPassenger passes no id, so the key is absent.
        passengerId?.let { map["passenger_id"] = it }

        if (passenger.documentExpirationDate != null) map["doc_expire"] = passenger.documentExpirationDate
        else map["doc_expire"] = ""

        if (passenger.iin != null) map["iin"] = passenger.iin
        else map["iin"] = ""

        return map
    }

    override suspend fun getPassengers(customerId: String, firstFlightDate: String?, lastFlightDate: String?): Result<CabinetPassengerResponse> {
        return safeApiCall {
            cabinetService.getPassengers(customerId, firstFlightDate = firstFlightDate, lastFlightDate = lastFlightDate)
        }
    }
}
