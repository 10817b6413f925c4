/*
 * A delegated property that stores a value, passes each write through convertValue and then
 * reports it to onChange; the base versions of both throw, so subclasses must override them.
 */
package me.drararex.simplerangeview

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Simple property class which can be modified by onChange and convertValue methods
 */
internal open class ConvertableVar<T>(var value : T) : ReadWriteProperty<Any?, T> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return value
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, newValue: T) {
        val oldValue = value
        value = convertValue(newValue)
        // onChange receives the unconverted newValue, so read value to see what was actually
        // stored.
        onChange(property, oldValue, newValue)
    }

    open fun convertValue(newValue: T) : T {
        throw NullPointerException()
    }

    open fun onChange(property: KProperty<*>, oldValue: T, newValue: T) {
        throw NullPointerException()
    }
}
