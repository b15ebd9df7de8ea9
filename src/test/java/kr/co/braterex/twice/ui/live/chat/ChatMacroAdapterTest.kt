/*
 * Binds one macro row of ChatMacroAdapter by hand and taps its button, watching the view model's
 * macroItem through a forever observer. The holder wraps the inflated item layout in the generated
 * binding class, so the click listener set in onBindViewHolder acts on a real button.
 */
package kr.co.braterex.twice.ui.live.chat

import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import kr.co.braterex.twice.R
import kr.co.braterex.twice.databinding.ItemChatMacroBindingImpl
import kr.co.braterex.twice.ui.live.chat.macro.ChatMacroAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatMacroAdapterTest {
    @Test
    fun tappedMacroIsWhatTheInputGets() {
        val app = RuntimeEnvironment.getApplication()
        val viewModel = LiveChatFragmentViewModel()
        val received = ArrayList<String>()
        viewModel.macroItem.observeForever { received += it }
        val adapter = ChatMacroAdapter(app, viewModel)
        adapter.setMacroData(listOf("hello", "thanks"))
        val holder = adapter.ChatMacroViewHolder(ItemChatMacroBindingImpl(null, LayoutInflater.from(app).inflate(R.layout.item_chat_macro, null)))
        // Binding position 1 of the two macros gives the row for "thanks".
        adapter.onBindViewHolder(holder, 1)
        holder.itemView.findViewById<android.view.View>(R.id.macroButton).performClick()
        // The values posted by the click reach the observer only once the main looper runs.
        shadowOf(Looper.getMainLooper()).idle()
        // the value cleared at once, the macro after it, so the same macro can be picked again
        assertEquals(listOf("", "thanks"), received)
    }
}
