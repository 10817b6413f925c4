/*
 * Validates a DateInfo value, entered as dd-MM-yyyy, against a reference date in yyyy-MM-dd:
 * expiry must fall strictly after it, and age at it must lie within the validator's bounds. A
 * missing value always fails; a missing validator passes both age checks but fails the expiry
 * check.
 */
package util

import airflow.details.main.domain.model.field.Field.DateInfo

import com.soywiz.klock.until

import extension.parseToDate

fun DateInfo.isDocumentExpirationValid(): Boolean {
    return value?.let { dateValue ->
        documentExpirationValidator?.let {
            dateValue.parseToDate("dd-MM-yyyy") >
                    it.toDate.parseToDate("yyyy-MM-dd")
        }
    } ?: false
}

fun DateInfo.isMaxAgeValid(): Boolean {
    return value?.let { dateValue ->
        ageValidator?.let { ageBetween ->
            val maxAge =
                ageBetween.max ?: return true
            // A null max returns true before any parsing, meaning no upper bound.
            val dateOfBirth = dateValue.parseToDate("dd-MM-yyyy")
            val limitDate = ageBetween.toDate.parseToDate("yyyy-MM-dd")
            // Age counts whole years via toInt truncation, so 17.9 years counts as 17.
            dateOfBirth.until(limitDate).span.totalYears.toInt() <= maxAge
        } ?: true
    } ?: false
}

fun DateInfo.isMinAgeValid(): Boolean {
    return value?.let { dateValue ->
        ageValidator?.let { ageBetween ->
            val dateOfBirth = dateValue.parseToDate("dd-MM-yyyy")
            val limitDate = ageBetween.toDate.parseToDate("yyyy-MM-dd")
            limitDate >= dateOfBirth && dateOfBirth.until(limitDate).span.totalYears.toInt() >= ageBetween.min
        } ?: true
    } ?: false
}
