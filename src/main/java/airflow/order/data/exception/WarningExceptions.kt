/*
 * Exception bundling title and message pairs built from backend error entries.
 */
package airflow.order.data.exception

data class WarningExceptions(val errorList: List<WarningInfo>) : Exception() {
    data class WarningInfo(val title: String, val message: String)
}
