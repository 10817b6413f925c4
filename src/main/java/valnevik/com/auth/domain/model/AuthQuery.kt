/*
 * Five plain constants naming auth queries, with no data or behavior attached.
 */
package valnevik.com.auth.domain.model

enum class AuthQuery {
    InitAuth,
    FetchToken,
    GetUser,
    AddPhone,
    ConfirmCode
}
