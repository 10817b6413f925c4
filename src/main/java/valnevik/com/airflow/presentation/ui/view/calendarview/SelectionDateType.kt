/*
 * Marks which date the calendar is picking, departure or arrival; serializable.
 */
package valnevik.com.airflow.presentation.ui.view.calendarview

import java.io.Serializable

/**
 * Тип выбираемой даты
 */
enum class SelectionDateType : Serializable {
    DEPARTURE_DATE, ARRIVAL_DATE
}
