package valnevik.com.auth

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import valnevik.com.JobTest
import valnevik.com.Jobs
import valnevik.com.SignIn

/** Jobs 1 and 2 of issue 10: the sign-in page's code is exchanged; the phone is added and confirmed. */
class SignInJobTest : JobTest() {

    @Test
    fun signInAddsThePhoneAndStoresTheUserAndTokens() {
        val user = SignIn.signIn()

        assertEquals(SignIn.PHONE, user.phone)
        val tokens = Jobs.context.getSharedPreferences("authorization_data", Context.MODE_PRIVATE)
        assertNotNull(tokens.getString("auth_token", null))
        assertNotNull(tokens.getString("auth_refresh_token", null))
    }
}
