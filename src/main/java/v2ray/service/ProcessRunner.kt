/*
 * Holds at most one process: start stores it, and stop destroys it and clears the reference, so
 * calling stop before start, or twice, does nothing.
 */
package v2ray.service

import android.content.Context
import android.util.Log

/** Runs one helper process of the core (the hysteria2 client) and stops it. */
class ProcessRunner {
    private var process: Process? = null

    /** Starts the command in the app's files folder; a command that cannot start is logged. */
    fun start(context: Context, command: List<String>) {
        try {
            // Stderr is merged into stdout, and the process runs with filesDir as its working
            // directory.
            process = ProcessBuilder(command).directory(context.filesDir).redirectErrorStream(true).start()
        } catch (e: Exception) {
            Log.d("roksa.vpn.android", "ProcessRunner: $e")
        }
    }

    fun stop() {
        process?.destroy()
        process = null
    }
}
