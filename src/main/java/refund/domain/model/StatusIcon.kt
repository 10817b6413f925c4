/*
 * Turns a raw status string into a status icon kind, falling back to UNKNOWN.
 */
package refund.domain.model

enum class StatusIcon(val value: String) {
  NEW("new"),
  ACTIVE("active"),
  CLOSED("closed"),
  ERROR("error"),
  UNKNOWN("unknown");

  companion object {
    /**
     * Exact match only: "Active" gives UNKNOWN.
     */
    fun create(value: String): StatusIcon {
      return when (value) {
        NEW.value -> NEW
        ACTIVE.value -> ACTIVE
        CLOSED.value -> CLOSED
        ERROR.value -> ERROR
        else -> UNKNOWN
      }
    }
  }
}
