/*
 * Gathers several small, unrelated implementations behind one class whose integer kind picks
 * behaviour: get returns AlternateValue.INSTANCE only for kind 19, and toString returns
 * "IdentityFunction" only for kind 17. The instance methods rewrap registrar components with their
 * names, fetch the installation token and id, answer settings parsing with a fixed session config,
 * and implement the log-store and event-logger interfaces as no-ops. The companion object holds
 * helpers: capture and preview use-case builders that reject a config setting both aspect ratio
 * and resolution, index and capacity checks, and a chat-activity intent builder. Apart from kind
 * and the companion's INSTANCE field, no state is shared, and no call order is required.
 */
package chatsupport

import analytics.EventLogger
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import app.AppRegistry
import camera.CaptureUseCase
import camera.PreviewUseCase
import cameraconfig.CaptureConfig
import cameraconfig.MutableOptions
import cameraconfig.Options
import cameraconfig.OutputConfigOptions
import capture.CaptureBuilder
import com.google.firebase.components.ComponentRegistrar
import components.ComponentSpec
import components.RegistrarProcessor
import defaults.AlternateValue
import defaults.DefaultValue
import factories.NamedComponentFactory
import installations.AuthToken
import installations.InstallationsApi
import installations.InstallationsClient
import io.customerly.activity.chat.ClyChatActivity
import java.security.Provider
import java.security.Signature
import app.core2.SessionLimits
import logs.LogStore
import org.json.JSONObject
import preview.PreviewBuilder
import providers.InstanceProvider
import retry.SessionRetryPolicy
import sessions.InstallationInfo
import sessions.SessionGenerator
import settings.SessionConfig
import settings.SettingsParser
import tasks.await

class SupportChatHelper(
    var kind: Int = 3
) : ProviderInstanceFactory, LogStore, EventLogger, SettingsParser, RegistrarProcessor, InstanceProvider {

    /**
     * Kinds outside the supported set fall back to 6; the second argument is not used.
     */
    constructor(kind: Int, variant: Int) : this(
        when (kind) {
            // Example: kind 14 is kept, while 3, 17 or 19 become 6, so this constructor can never
            // produce the kinds that get and toString single out.
            7, 8, 9, 10, 11, 14, 15, 22, 23, 24, 25, 26, 27, 28, 29 -> kind
            else -> 6
        }
    )

    override fun processRegistrar(
        componentRegistrar: ComponentRegistrar
    ): List<ComponentSpec> {
        val list = ArrayList<ComponentSpec>()
        // Output keeps registrar order with exactly one entry per component, and an empty
        // registrar gives an empty list.
        for (component in componentRegistrar.components) {
            var result = component
            val name = component.name
            // Named components get their factory wrapped with the component's name.
            if (name != null) {
                // The copy passes on name, interfaces, dependencies, instantiation, type and
                // published events, replacing only the factory with one built from the name and
                // the original component; unnamed components are added unchanged.
                result = ComponentSpec(
                    name,
                    component.providedInterfaces,
                    component.dependencies,
                    component.instantiation,
                    component.type,
                    NamedComponentFactory(2, name, component),
                    component.publishedEvents
                )
            }
            list.add(result)
        }
        return list
    }

    override fun get(): Any? = when (kind) {
        19 -> AlternateValue.INSTANCE
        else -> DefaultValue.INSTANCE
    }

    /**
     * With a null provider the lookup uses the platform's default provider order; otherwise the
     * algorithm must come from the given provider.
     */
    override fun getInstance(str: String, provider: Provider?): Any = provider?.let {
        Signature.getInstance(str, provider)
    } ?: Signature.getInstance(str)

    /**
     * Fetches the installation auth token and installation id; a value that cannot be
     * fetched is returned as an empty string.
     */
    suspend fun fetchInstallationInfo(
        installations: InstallationsApi
    ): InstallationInfo {
        var authToken = ""
        try {
            // The cast sits inside the try, so an api that is not an InstallationsClient, like a
            // failed fetch, just leaves the token empty.
            val task = (installations as InstallationsClient).getToken().await()
            authToken = (task as AuthToken).token
        } catch (exp: Exception) {
            Log.w("InstallationId", "Error getting authentication token.", exp)
        }

        var firebaseInstallationId = ""
        try {
            // Runs even when the token fetch failed, so either value can be present without the
            // other.
            val task = (installations as InstallationsClient).getId().await()
            firebaseInstallationId = task as String
        } catch (exp: Exception) {
            Log.w("InstallationId", "Error getting Firebase installation id .", exp)
        }

        // Argument order is id first, then token.
        return InstallationInfo(firebaseInstallationId, authToken)
    }

    override fun parseSettings(
        settingsHelper: SettingsHelper, json: JSONObject
    ): SessionConfig = buildSessionConfig(settingsHelper)

    override fun closeLogFile() {}

    override fun getLogAsString(): String? = null

    override fun writeToLog(timestamp: Long, message: String?) {}

    override fun logEvent(bundle: Bundle) {
        // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled for
        // the tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    override fun toString(): String = if (kind == 17) {
        "IdentityFunction"
    } else {
        super.toString()
    }

    companion object {
        var INSTANCE: SupportChatHelper? = null

        fun buildCameraConfig(builder: CaptureBuilder): CaptureUseCase {
            val config = builder.mutableConfig
            // A target aspect ratio and a target resolution may not both be set.
            val aspectRatio = try {
                config.retrieveOption(OutputConfigOptions.OPTION_TARGET_ASPECT_RATIO)
            } catch (e: IllegalArgumentException) {
                null
            }
            // Resolution is looked up only when an aspect ratio is present, so either option alone
            // passes.
            if (aspectRatio != null) {
                val resolution = try {
                    config.retrieveOption(OutputConfigOptions.OPTION_TARGET_RESOLUTION)
                } catch (e: IllegalArgumentException) {
                    null
                }
                if (resolution != null) {
                    throw IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.")
                }
            }

            // Built only after validation, so a conflicting config never reaches a CaptureUseCase.
            return CaptureUseCase(CaptureConfig(Options.from(config)))
        }

        @SuppressLint("RestrictedApi")
        fun buildPreviewConfig(builder: PreviewBuilder): PreviewUseCase {
            // A target aspect ratio and a target resolution may not both be set.
            val aspectRatio = try {
                (builder.mutableConfig as MutableOptions).retrieveOption(OutputConfigOptions.OPTION_TARGET_ASPECT_RATIO)
            } catch (e: IllegalArgumentException) {
                null
            }
            if (aspectRatio != null) {
                val resolution = try {
                    (builder.mutableConfig as MutableOptions).retrieveOption(OutputConfigOptions.OPTION_TARGET_RESOLUTION)
                } catch (e: IllegalArgumentException) {
                    null
                }
                if (resolution != null) {
                    throw IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.")
                }
            }

            // Same rule as the capture builder: the use case is created only once the conflict
            // check has passed.
            val useCase = PreviewUseCase(builder.buildUseCaseConfig())

            // These two values are assigned after construction, so they override whatever the
            // constructor set.
            useCase.surfaceExecutor = PreviewUseCase.DEFAULT_SURFACE_EXECUTOR

            useCase.surfaceRequestPending = false

            return useCase
        }

        fun buildSessionConfig(
            settingsAdapter: SettingsHelper
        ): SessionConfig {
            val durationSeconds = 3600
            val increment = 60
            val multiplier = 1.2

            // Expiry is now plus 3600 * 1000 = 3,600,000 ms, one hour ahead; the product fits in
            // Int before it is added to the Long time.
            return SessionConfig(
                System.currentTimeMillis() + durationSeconds * 1000,
                SessionRetryPolicy(8, 4, 3),
                SessionLimits(true, false, false),
                10.0,
                multiplier,
                increment
            )
        }

        fun getSessionGenerator(): SessionGenerator =
            AppRegistry.getInstance()
                .get(SessionGenerator::class.java)

        fun checkElementIndex(option: Int, min: Int) {
            // Valid indexes run from 0 to size - 1: with size 4, index 3 passes and 4 throws.
            if (option < 0 || option >= min) {
                throw IndexOutOfBoundsException("index: $option, size: $min")
            }
        }

        fun checkPositionIndex(index: Int, size: Int) {
            // Unlike checkElementIndex, an index equal to size is allowed, so size 4 accepts 0
            // through 4.
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        fun checkRangeIndexes(leftIndex: Int, rightIndex: Int, anotherIndex: Int) {
            // Bounds are checked before order, so (-1, 2, 5) gets IndexOutOfBoundsException, while
            // (3, 2, 5) passes here and then fails with IllegalArgumentException.
            if (leftIndex < 0 || rightIndex > anotherIndex) {
                throw IndexOutOfBoundsException(
                    "fromIndex: $leftIndex, toIndex: $rightIndex, size: $anotherIndex"
                )
            }
            if (leftIndex <= rightIndex) return
            throw IllegalArgumentException("fromIndex: $leftIndex > toIndex: $rightIndex")
        }

        fun newCapacity(oldCapacity: Int, minCapacity: Int): Int {
            // Grows by half: old capacity 10 gives 15, and if minCapacity is 20, that larger value
            // is taken instead.
            var newCapacity: Int = oldCapacity + (oldCapacity shr 1)
            if (newCapacity - minCapacity < 0) {
                newCapacity = minCapacity
            }
            // 2147483639 is Int.MAX_VALUE - 8; a result above it is capped there, and
            // Int.MAX_VALUE is returned only when minCapacity itself exceeds that limit.
            if (newCapacity - 2147483639 > 0) {
                newCapacity = if (minCapacity > 2147483639) {
                    Int.MAX_VALUE
                } else {
                    2147483639
                }
            }
            return newCapacity
        }

        fun createChatIntent(
            activity: Activity,
            conversationId: Long = -1L,
            content: String? = null,
            attachments: ArrayList<out Parcelable>? = null,
            mustShowBackButton: Boolean
        ): Intent = Intent(activity, ClyChatActivity::class.java).apply {
            // -1 is the default for no conversation, so in that case the id extra is left out.
            if (conversationId != -1L)
                putExtra("EXTRA_CONVERSATION_ID", conversationId)

            if (content != null)
                putExtra("EXTRA_MESSAGE_CONTENT", content)

            // An empty attachment list is left out just like null.
            if (attachments != null && attachments.isNotEmpty())
                putParcelableArrayListExtra(
                    "EXTRA_MESSAGE_ATTACHMENTS",
                    attachments
                )

            // The back-button flag is the only extra that is always set.
            putExtra("EXTRA_MUST_SHOW_BACK", mustShowBackButton)
        }
    }
}
