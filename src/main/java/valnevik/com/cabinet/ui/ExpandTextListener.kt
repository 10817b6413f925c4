/*
 * Callback contract with one argument-free hook fired on expand clicks.
 */
package valnevik.com.cabinet.ui

interface ExpandTextListener {

    fun onExpandClick()
}
