package valnevik.com.kmm_cabinet

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.valnevik.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import valnevik.com.JobTest
import valnevik.com.Jobs
import valnevik.com.SignIn
import valnevik.com.kmm_cabinet.common.presentation.activity.PlatformCabinetActivity
import valnevik.com.util.DeeplinkType

/** An order's chat with the support desk, opened by the cabinet's chat deeplink. */
class ChatJobTest : JobTest() {

    @Test
    fun aSentMessageAppearsInTheOrdersChat() {
        SignIn.signIn()
        val order = KmmJobs.book()
        val cabinet = Jobs.launch(Intent(Jobs.context, PlatformCabinetActivity::class.java)
            .putExtra("deeplink_type", DeeplinkType.Cabinet.Chat(order["id"].asString)))
        val field = Jobs.await("the chat's input field") { cabinet.findViewById<EditText>(R.id.chat_input_field) }
        field.setText("Можно ли добавить багаж?")
        cabinet.findViewById<View>(R.id.send_layout)!!.performClick()
        Jobs.await("the input field cleared") { field.text.isEmpty().takeIf { it } }
        KmmJobs.waitFor(cabinet, "Можно ли добавить багаж?")

        assertEquals("", field.text.toString())
        assertTrue(Jobs.texts(cabinet).toString(), Jobs.texts(cabinet).contains("Можно ли добавить багаж?"))
    }
}
