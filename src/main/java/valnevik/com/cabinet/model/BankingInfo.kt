/*
 * Holds a banking URL and an optional app package name.
 */
package valnevik.com.cabinet.model

class BankingInfo(
    val url: String,
    val appPackageName: String? = null
)
