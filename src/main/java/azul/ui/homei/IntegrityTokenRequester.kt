/*
 * Receives an integrity token provider, stores it in the shared holder and requests a token bound
 * to a fresh nonce. The token is wrapped in an UpdateResult and passed to SuccessDispatcher with
 * UpdateResultHandler. Any failure goes to ConsentCallback.
 */
package azul.ui.homei

import com.google.android.play.core.integrity.StandardIntegrityManager.StandardIntegrityTokenProvider as IntegrityResponse
import com.google.android.play.core.integrity.StandardIntegrityManager.StandardIntegrityTokenRequest
import java.security.MessageDigest
import java.security.SecureRandom
import kotlin.jvm.internal.Ref
import update.UpdateResult

internal class IntegrityTokenRequester(private val tokenHolder: Ref.ObjectRef<IntegrityResponse?>,private val activity: MainAzulActivity): Function1<IntegrityResponse, Unit> {
    override fun invoke(response: IntegrityResponse){
        // The provider is stored first so the holder's owner can reuse it.
        tokenHolder.element = response
        val nonceBytes = ByteArray(32)
        SecureRandom().nextBytes(nonceBytes)
        // Hashes 32 random bytes, giving 64 lowercase hex characters, because "%02x" prints each
        // byte as two unsigned digits.
        val nonce = MessageDigest.getInstance("SHA-256")
            .digest(nonceBytes).joinToString("") { "%02x".format(it) }

        // Request an integrity token for the nonce; its text goes to the activity's handler.
        response.request(StandardIntegrityTokenRequest.builder().setRequestHash(nonce).build())
            .continueWith { UpdateResult(it.result.token()) }
            .addOnSuccessListener(
                SuccessDispatcher(
                    2,
                    UpdateResultHandler(activity)
                )
            )
            .addOnFailureListener(ConsentCallback(activity, 2))
    }
}
