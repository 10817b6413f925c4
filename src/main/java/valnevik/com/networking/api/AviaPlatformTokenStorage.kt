/*
 * Exposes the injector's token, read once at construction and never updated afterwards.
 */
package valnevik.com.networking.api

import base.AviaXInjector
import com.galnemex.networkkit.data.model.TokenStorage

internal class AviaPlatformTokenStorage(
    private val injector: AviaXInjector
) : TokenStorage {
    override val token: String = injector.token
}
