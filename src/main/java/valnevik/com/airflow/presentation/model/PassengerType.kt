/*
 * Lists four passenger categories; declaration order fixes each ordinal.
 */
package valnevik.com.airflow.presentation.model

enum class PassengerType {
    ADULT,
    CHILD,
    INFANT,
    YOUTH
}
