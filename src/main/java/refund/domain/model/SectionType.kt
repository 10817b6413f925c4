/*
 * Maps a raw section type string to one of four known kinds, else UNKNOWN.
 */
package refund.domain.model

enum class SectionType(val value: String) {
  TABS("tabs"),
  RADIO("radio"),
  TEXTFIELD("textfield"),
  CHECKBOX("checkbox"),
  UNKNOWN("UNKNOWN");

  companion object {
    /**
     * Matching is exact and case-sensitive, so "Tabs" yields UNKNOWN.
     */
    fun create(value: String): SectionType {
      return when (value) {
        TABS.value -> TABS
        RADIO.value -> RADIO
        TEXTFIELD.value -> TEXTFIELD
        CHECKBOX.value -> CHECKBOX
        else -> UNKNOWN
      }
    }
  }
}
