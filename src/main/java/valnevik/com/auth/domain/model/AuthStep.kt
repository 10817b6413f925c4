/*
 * Two plain constants, OTP and Authentication, carrying no data or behavior.
 */
package valnevik.com.auth.domain.model

enum class AuthStep {
    OTP,
    Authentication
}
