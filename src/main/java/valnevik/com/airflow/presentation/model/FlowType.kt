/*
 * Names the two flows, Airflow and Payment, that code branches on.
 */
package valnevik.com.airflow.presentation.model

enum class FlowType {
    Airflow, Payment
}
