/*
 * Stores a city record whose text fields may all be null, with equality over all nine properties
 * and transfer through an Android Parcel. writeToParcel emits an Int, seven strings and a closing
 * Int, and createFromParcel reads them back in that exact order, keeping nulls as nulls.
 */
package com.valnevik.database.entities

import android.os.Parcel
import android.os.Parcelable

class City(
    val id: Int, val code: String?, val name: String?, val engName: String?,
    val alternateName: String?, val alternateEngName: String?, val country: String?,
    val countryCode: String?, val priority: Int
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else
            other is City && id == other.id && code == other.code && name == other.name &&
                    engName == other.engName && alternateName == other.alternateName &&
                    alternateEngName == other.alternateEngName && country == other.country &&
                    countryCode == other.countryCode && priority == other.priority
    }

    override fun hashCode(): Int {
        var result = id
        // A null field contributes 0 to the hash, so nullable fields never throw here; equals
        // still compares them with ==, which treats two nulls as equal.
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (engName?.hashCode() ?: 0)
        result = 31 * result + (alternateName?.hashCode() ?: 0)
        result = 31 * result + (alternateEngName?.hashCode() ?: 0)
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + (countryCode?.hashCode() ?: 0)
        // priority is an Int and is added as is; for instance, a running result of 10 and a
        // priority of 3 give 31*10+3 = 313.
        result = 31 * result + priority
        return result
    }

    override fun toString(): String {
        return "City(id=$id, code=$code, name=$name, engName=$engName, " +
                "alternateName=$alternateName, alternateEngName=$alternateEngName, " +
                "country=$country, countryCode=$countryCode, priority=$priority)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(id)
            writeString(code)
            writeString(name)
            writeString(engName)
            writeString(alternateName)
            writeString(alternateEngName)
            writeString(country)
            writeString(countryCode)
            writeInt(priority)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
     * unmarshalling looks up.
     */
    companion object CREATOR : Parcelable.Creator<City> {
        override fun createFromParcel(parcel: Parcel): City {
            return City(
                parcel.readInt(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<City?> = arrayOfNulls(size)
    }
}
