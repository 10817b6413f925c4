/*
 * Holds a place's name, alternate name, country and code plus two flags marking it as a country or
 * a city, so that it can travel between Android components as a Parcel. Equality and hashing both
 * use all six fields. writeToParcel and the nested Creator must read and write the fields in the
 * same order, or values land in the wrong properties.
 */
package com.valnevik.database.models

import android.os.Parcel
import android.os.Parcelable

class Location(
    val name: String?,
    val alternateName: String? = null,
    val country: String?,
    val code: String?,
    val isCountry: Boolean = false,
    val isCity: Boolean = false
): Parcelable {
    override fun describeContents() = 0

    /**
     * Compares all six fields, so two locations are equal only when every field matches, with a
     * null string equal only to another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is Location) {
            return this.name == other.name &&
                    this.alternateName == other.alternateName &&
                    this.country == other.country &&
                    this.code == other.code &&
                    this.isCountry == other.isCountry &&
                    this.isCity == other.isCity
        }
        return false
    }

    override fun hashCode(): Int {
        // Kotlin's nullable hashCode gives 0 for null, so null fields hash without throwing and
        // stay consistent with equals.
        var result = name.hashCode()
        result = 31 * result + alternateName.hashCode()
        result = 31 * result + country.hashCode()
        result = 31 * result + code.hashCode()
        result = 31 * result + (if (isCountry) 1 else 0)
        result = 31 * result + (if (isCity) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "Location(name=$name, alternateName=$alternateName, country=$country, code=$code, isCountry=$isCountry, isCity=$isCity)"
    }

    /**
     * Booleans go in as ints, 1 for true and 0 for false, because the strings and flags must
     * follow this exact order for createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(alternateName)
        parcel.writeString(country)
        parcel.writeString(code)
        parcel.writeInt(if (isCountry) 1 else 0)
        parcel.writeInt(if (isCity) 1 else 0)
    }

    class Creator : Parcelable.Creator<Location> {
        /**
         * Reads the fields back in write order; any nonzero int counts as true.
         */
        override fun createFromParcel(parcel: Parcel) = Location(
            name = parcel.readString(),
            alternateName = parcel.readString(),
            country = parcel.readString(),
            code = parcel.readString(),
            isCountry = parcel.readInt() != 0,
            isCity = parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<Location>(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Location> = Creator()
    }
}
