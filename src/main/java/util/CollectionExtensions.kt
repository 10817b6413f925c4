/*
 * Returns a new list without every element equal (==) to the given one.
 */
package util

fun <T> Iterable<T>.except(elementToExclude: T) = filterNot { it == elementToExclude }
