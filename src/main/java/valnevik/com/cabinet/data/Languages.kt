/*
 * Supported languages, each carrying its code, kk or ru.
 */
package valnevik.com.cabinet.data

enum class Languages(val value: String) {
    KK("kk"),
    RU("ru")
}
