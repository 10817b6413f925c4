/*
 * Holds one citizenship record as an immutable value compared by all five fields, and passes it
 * between Android components through a Parcel. The write and read sides use the same sequence of
 * id, code, codeIso, name and phoneCode, so reordering only one side shifts every value after it.
 */
package com.valnevik.database.entities

import android.os.Parcel
import android.os.Parcelable

class Citizenship(
    val id: Int, val code: String, val codeIso: String, val name: String,
    val phoneCode: String
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else
            other is Citizenship && id == other.id && code == other.code &&
                    codeIso == other.codeIso && name == other.name
                    && phoneCode == other.phoneCode
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + code.hashCode()
        result = 31 * result + codeIso.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + phoneCode.hashCode()
        return result
    }

    override fun toString(): String {
        return "Citizenship(id=$id, code=$code, codeIso=$codeIso, name=$name, " +
                "phoneCode=$phoneCode)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(id)
            writeString(code)
            writeString(codeIso)
            writeString(name)
            writeString(phoneCode)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Citizenship> {
        override fun createFromParcel(parcel: Parcel): Citizenship {
            // Each field is read with !!, so a null string in the Parcel throws a
            // NullPointerException here instead of building a Citizenship.
            return Citizenship(
                parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Returns an array of nulls of the given size for the framework to fill.
         */
        override fun newArray(size: Int): Array<Citizenship?> = arrayOfNulls(size)
    }
}
