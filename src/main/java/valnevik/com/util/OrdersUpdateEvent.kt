/*
 * Declares OrdersUpdateEvent, an empty class with no fields or methods.
 */
package valnevik.com.util

class OrdersUpdateEvent
