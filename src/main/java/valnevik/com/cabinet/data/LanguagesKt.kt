/*
 * The Kazakh (Kazakhstan) Locale is built lazily, once, and then shared.
 */
@file:JvmName("LanguagesKt")

package valnevik.com.cabinet.data

import java.util.Locale

val Kazakh: Locale by lazy { Locale("kk", "KZ") }
