/*
 * Keeps the application instance and the app version in its companion for code that has no
 * context. It also hands WorkManager the worker factory that the app component injects.
 */
package azul

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.work.Configuration
import androidx.work.WorkerFactory
import azul.ui.homei.MainViewModel

/**
 * The application. Its companion holds what the rest of the app reads statically; WorkManager builds
 * the app's workers through the injected worker factory.
 */
class AzulApplication : BaseApplication(), Configuration.Provider {
    /**
     * The app component's inject sets this; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var workerFactory: WorkerFactory

    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder().setWorkerFactory(workerFactory).build()

    override fun onCreate() {
        super.onCreate()
        // This is set only after super.onCreate, so code that runs during it finds application
        // uninitialized, and getInstance throws.
        application = this
        // The version name is all digits; CryptoUtils swaps the signature at its first two.
        appVersion = packageManager.getPackageInfo(packageName, 0).versionName
    }

    companion object ApplicationHolder {
        lateinit var application: Application

        @JvmStatic
        fun getInstance(): Application = application

        /**
         * Stays null until onCreate has run.
         */
        var appVersion: String? = null

        /** The connection state the main screen last showed. */
        val viewState = MutableLiveData<MainViewModel.ConnectionState>()

        /** The key of the app config the backend last sent. */
        var configKey: String = ""

        /** The large icon of the app's notifications, which MainAzulActivity draws at start. */
        var largeIcon: Bitmap? = null
    }
}
