/*
 * Names the two calendar selection modes, a single date or a range; serializable.
 */
package valnevik.com.airflow.presentation.ui.view.calendarview

import java.io.Serializable

/**
 * Тип выбора даты
 */
enum class DateSelectionType : Serializable {
    SINGLE_SELECTION, RANGE_SELECTION
}
