/*
 * Builds an OauthPhoneHash from a PhoneNumberResponse by copying hash and expireIn unchanged;
 * AddPhoneNumber applies it.
 */
@file:JvmName("OauthPhoneHashKt")

package oauth.domain.model

import oauth.data.entity.PhoneNumberResponse

val phoneNumberResponseMapper: (PhoneNumberResponse) -> OauthPhoneHash =
    {
        OauthPhoneHash(
            hash = it.hash,
            expireIn = it.expireIn,
        )
    }
