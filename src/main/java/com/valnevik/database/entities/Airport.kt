/*
 * Describes an airport as an immutable value with field-by-field equality and hashing, and
 * flattens it to and from an Android Parcel. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order: id, name, city, iataCode.
 */
package com.valnevik.database.entities

import android.os.Parcel
import android.os.Parcelable

class Airport(val id: Int, val name: String, val city: String, val iataCode: String) : Parcelable {
    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else
            other is Airport && id == other.id && name == other.name && city == other.city
                    && iataCode == other.iataCode
    }

    override fun hashCode(): Int {
        var result = id
        // Each step multiplies the running hash by 31 before adding the next field, so for id 1
        // this line gives 31 plus the hash of name; Int overflow wraps silently.
        result = 31 * result + name.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + iataCode.hashCode()
        return result
    }

    override fun toString(): String {
        return "Airport(id=$id, name=$name, city=$city, iataCode=$iataCode)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(id)
            writeString(name)
            writeString(city)
            writeString(iataCode)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Airport> {
        override fun createFromParcel(parcel: Parcel): Airport {
            return Airport(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Airport?> = arrayOfNulls(size)
    }
}
