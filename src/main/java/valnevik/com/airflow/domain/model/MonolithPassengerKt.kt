/*
 * Converts a cabinet passenger into a MonolithPassenger, reformatting its dates from yyyy-MM-dd to
 * dd-MM-yyyy and turning the document country name into a citizenship code.
 */
@file:JvmName("MonolithPassengerKt")

package valnevik.com.airflow.domain.model

import valnevik.com.cabinet.model.CabinetPassenger

import com.galnemex.extensionkit.toDate
import com.galnemex.extensionkit.toString

import valnevik.com.airflow.utils.getCitizenshipCode

/**
 * Any sex other than exactly "male" becomes "F"; an iin of "0" and a missing document expiry both
 * become null.
 */
val monolithPassengerMapper: (CabinetPassenger) -> MonolithPassenger = {
    MonolithPassenger(
        typeCode = it.id,
        type = it.ageType,
        gender = if (it.sex == "male") "M" else "F",
        firstName = it.firstName,
        lastName = it.surname,
        dateOfBirth = it.birthday.toDate("yyyy-MM-dd").toString("dd-MM-yyyy"),
        citizenship = it.docCountryName.getCitizenshipCode(),
        documentNumber = it.docId,
        documentExpirationDate = it.docExpire?.toDate("yyyy-MM-dd")?.toString("dd-MM-yyyy"),
        iin = if (it.iin != "0") it.iin else null
    )
}
