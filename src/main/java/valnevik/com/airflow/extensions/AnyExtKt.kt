/*
 * Names any object by its declaring class's simple name if it has one, otherwise by its own.
 */
package valnevik.com.airflow.extensions

val Any.identifier: String
    get() {
        return if (javaClass.declaringClass != null) {
            javaClass.declaringClass!!.simpleName
        } else {
            javaClass.simpleName
        }
    }
