/*
 * Holds an airline's name and two logo strings, passed around as Serializable.
 */
package valnevik.com.avia.model.flight

import java.io.Serializable

class Airline(val logoDefault: String,
              val logoMini: String,
              val name: String) : Serializable
