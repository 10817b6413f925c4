/*
 * A type token that lets Gson parse stored passenger lists as CabinetPassenger elements.
 */
package valnevik.com.util

import valnevik.com.cabinet.model.CabinetPassenger

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class StoredPassengersTypeToken : TypeToken<ArrayList<CabinetPassenger>>()
