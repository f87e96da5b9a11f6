/*
 * Feeds data-only RemoteMessage objects straight into a NotificationService that Robolectric
 * creates, then reads back what onMessageReceived stored through its preferencesManager. All
 * messages go to one service in sequence, so each assertion depends on the messages before it:
 * base_url is stored as given, the second base_v leaves BASE_V at v2, and base_v_force overwrites
 * it.
 */
package azul.notification

import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Data messages, as the messaging service receives them from the push service. */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {
    @Test
    fun dataMessagesSetTheBaseUrlAndTheBaseVersionOnce() {
        val service = Robolectric.buildService(NotificationService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(mapOf("base_url" to "http://127.0.0.1:8/")))
        assertEquals("http://127.0.0.1:8/", service.preferencesManager.getBaseUrl())
        // base_v is taken only the first time; base_v_force always replaces it.
        service.onMessageReceived(RemoteMessage(mapOf("base_v" to "v2")))
        service.onMessageReceived(RemoteMessage(mapOf("base_v" to "v3")))
        assertEquals("v2", service.preferencesManager.sharedPreferences.getString("BASE_V", null))
        service.onMessageReceived(RemoteMessage(mapOf("base_v_force" to "v4")))
        assertEquals("v4", service.preferencesManager.sharedPreferences.getString("BASE_V", null))
    }
}
