/*
 * Names the three on/off filters that the reducer maps to boolean flags.
 */
package valnevik.com.airflow.filters.presentation.model

enum class FeatureFilter {
    DIRECT_FLIGHT, ONLY_BAGGAGE, REFUNDABLE;
}
