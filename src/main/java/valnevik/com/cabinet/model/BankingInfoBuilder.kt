/*
 * Builds BankingInfo. url must be set before build, or access throws.
 */
package valnevik.com.cabinet.model

@BankingInfoDsl
class BankingInfoBuilder {
    lateinit var url: String
    var appPackageName: String? = null

    fun build() = BankingInfo(url, appPackageName)
}
