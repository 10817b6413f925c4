/*
 * Defines five fixed item kinds, ordered ORDERS through FEEDBACK.
 */
package valnevik.com.kmm_cabinet.account.domain.model

enum class CabinetItemType {
  ORDERS,
  PASSENGERS,
  CARDS,
  SETTINGS,
  FEEDBACK
}
