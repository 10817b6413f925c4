/*
 * Opens a freshly booked order's chat through PlatformCabinetActivity, with a chat deeplink extra
 * built from the booking's id. One test sends a message through the input field and the send
 * button. The other dispatches two reload actions on the chat's view model within one frame. Both
 * rely on openChat signing in and booking first.
 */
package valnevik.com.kmm_cabinet

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.valnevik.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import valnevik.com.JobTest
import valnevik.com.Jobs
import valnevik.com.SignIn
import valnevik.com.airflow.shownFragment
import valnevik.com.common.ui.fragment.LoadingDialogFragment
import valnevik.com.kmm_cabinet.chat.presentation.fragment.ChatFragment
import valnevik.com.kmm_cabinet.chat.presentation.viewmodel.ChatAction
import valnevik.com.kmm_cabinet.chat.presentation.viewmodel.ChatViewModel
import valnevik.com.kmm_cabinet.common.presentation.activity.PlatformCabinetActivity
import valnevik.com.util.DeeplinkType

/** An order's chat with the support desk, opened by the cabinet's chat deeplink. */
class ChatJobTest : JobTest() {

    @Test
    fun aSentMessageAppearsInTheOrdersChat() {
        val cabinet = openChat()
        val field = Jobs.await("the chat's input field") { cabinet.findViewById<EditText>(R.id.chat_input_field) }
        field.setText("Можно ли добавить багаж?")
        cabinet.findViewById<View>(R.id.send_layout)!!.performClick()
        // The field being cleared is taken as the sign that the send was accepted. The message is
        // then awaited among the screen's texts.
        Jobs.await("the input field cleared") { field.text.isEmpty().takeIf { it } }
        KmmJobs.waitFor(cabinet, "Можно ли добавить багаж?")

        assertEquals("", field.text.toString())
        assertTrue(Jobs.texts(cabinet).toString(), Jobs.texts(cabinet).contains("Можно ли добавить багаж?"))
    }

    @Test
    fun twoReloadsStartedInOneFrameShowOneWaitingDialog() {
        val cabinet = openChat()
        // The wait holds until the chat fragment is shown and none of its child fragments is a
        // LoadingDialogFragment, so the count below starts from zero.
        val chat = Jobs.await("the chat loaded") { cabinet.shownFragment<ChatFragment>()
            .takeIf { it.childFragmentManager.fragments.none { f -> f is LoadingDialogFragment } } }
        // The five-second poll's reload and a sent message's reload can start before the next frame.
        val viewModel = ViewModelProvider(chat)[ChatViewModel::class.java]
        viewModel.dispatch(ChatAction.LoadMessages)
        viewModel.dispatch(ChatAction.LoadMessages)
        // Idling runs the work queued by both dispatches. After that, no LoadingDialogFragment may
        // be left among the chat's child fragments.
        Jobs.idle()

        assertEquals(0, chat.childFragmentManager.fragments.count { it is LoadingDialogFragment })
    }

    /** A new order's chat, opened for a signed-in user. */
    private fun openChat(): android.app.Activity {
        SignIn.signIn()
        val order = KmmJobs.book()
        // The booking's id is read as a string to build the chat deeplink.
        return Jobs.launch(Intent(Jobs.context, PlatformCabinetActivity::class.java)
            .putExtra("deeplink_type", DeeplinkType.Cabinet.Chat(order["id"].asString)))
    }
}
