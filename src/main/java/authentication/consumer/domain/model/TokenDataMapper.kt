/*
 * Copies each TokenResponse field into TokenData, mapping valid onto isValid; all three use cases
 * share it.
 */
package authentication.consumer.domain.model

import authentication.consumer.data.entity.TokenResponse

val tokenResponseToDataMapper: (TokenResponse) -> TokenData = {
    TokenData(
        token = it.token,
        refreshToken=it.refreshToken,
        expiresIn = it.expiresIn,
        isValid=it.valid
    )
}
