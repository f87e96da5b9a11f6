package azul.ui.homei

import com.google.android.gms.tasks.TaskCompletionSource
import integrity.IntegrityRequest
import integrity.IntegrityResponse
import integrity.IntegrityTask
import java.security.MessageDigest
import java.security.SecureRandom
import kotlin.jvm.internal.Ref
import playcore.HandlerRunnable
import playcore.VerdictOptOut

/**
 * Keeps the prepared integrity response, then requests an express integrity token and routes its
 * outcome to the activity's listeners.
 */
internal class IntegrityTokenRequester(private val tokenHolder: Ref.ObjectRef<IntegrityResponse?>,private val activity: MainAzulActivity): Function1<IntegrityResponse, Unit> {
    override fun invoke(response: IntegrityResponse){
        tokenHolder.element = response
        // Nonce: 32 random bytes hashed with SHA-256, giving 64 lowercase hex characters.
        val nonceBytes = ByteArray(32)
        SecureRandom().nextBytes(nonceBytes)
        val nonce = MessageDigest.getInstance("SHA-256")
            .digest(nonceBytes).joinToString("") { "%02x".format(it) }

        val verdictOptOut = VerdictOptOut.DEFAULT ?: throw NullPointerException("Null verdictOptOut")
        val request = IntegrityRequest(nonce, verdictOptOut)

        // Request an integrity token.
        val safeBrowsingClient =   response.manager.service
        val longProjectNumber = response.projectNumber
        safeBrowsingClient.logger.log("requestExpressIntegrityToken(%s)", longProjectNumber)
        val source = TaskCompletionSource<Any>()
        val integrityTask = IntegrityTask(
            safeBrowsingClient,
            source,
            request,
            response.session,
            longProjectNumber,
            source

        )

        // The request runs on the connection's handler; its outcome arrives only through
        // source.task.
        safeBrowsingClient.connection.handler().post(
            HandlerRunnable(
                safeBrowsingClient.connection,
                source,
                source,
                integrityTask
            )
        )
        source.task.addOnSuccessListener(
            SuccessListener(
                2,
                UpdateResultHandler(activity)
            )
        )
            .addOnFailureListener(FailureListener(activity,2))
    }
}
