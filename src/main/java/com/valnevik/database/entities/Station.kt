/*
 * Represents a station as an immutable value in which only alternateName is nullable. It is
 * compared over all seven properties and sent through an Android Parcel as two Ints, three strings
 * and two Ints, which are read back in that order.
 */
package com.valnevik.database.entities

import android.os.Parcel
import android.os.Parcelable

class Station(
    val id: Int, val code: Int, val name: String, val alternateName: String?,
    val countryCode: String, val isCity: Int, val priority: Int
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else other is Station && id == other.id && code == other.code && name == other.name &&
                alternateName == other.alternateName && countryCode == other.countryCode &&
                isCity == other.isCity && priority == other.priority
    }

    override fun hashCode(): Int {
        var result = id
        // code is an Int, so it is added directly; with id 2 and code 3, the result so far is
        // 31*2+3 = 65.
        result = 31 * result + code
        result = 31 * result + name.hashCode()
        result = 31 * result + (alternateName?.hashCode() ?: 0)
        result = 31 * result + countryCode.hashCode()
        result = 31 * result + isCity
        result = 31 * result + priority
        return result
    }

    override fun toString(): String {
        return "Station(id=$id, code=$code, name=$name, alternateName=$alternateName, " +
                "countryCode=$countryCode, isCity=$isCity, priority=$priority)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(id)
            writeInt(code)
            writeString(name)
            writeString(alternateName)
            writeString(countryCode)
            // isCity is written as a plain Int, so any value round-trips unchanged.
            writeInt(isCity)
            writeInt(priority)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Station> {
        override fun createFromParcel(parcel: Parcel): Station {
            return Station(
                parcel.readInt(), parcel.readInt(), parcel.readString()!!,
                parcel.readString(), parcel.readString()!!, parcel.readInt(), parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Station?> = arrayOfNulls(size)
    }
}
