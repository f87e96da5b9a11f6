/*
 * Steps through the fragment's serverList one entry per call, using connectProgress as the index.
 * startTestServer picks the entry, starts its type-specific setup and selects it in the view
 * model. For ssh or v2ray it also starts the core or prepares the VPN, then observes the result
 * with a RunningStateObserver kept in serverObserver. startTestServerCoroutine calls
 * checkNextServer and re-attaches that stored observer. Once connectProgress reaches the list
 * size, the run ends by marking the view model stopped, relaunching the main activity on a cleared
 * task and exiting the process.
 */
package azul.ui.homei

import android.content.Intent
import androidx.lifecycle.viewModelScope
import ang.util.ConfigUtils
import azul.AzulApplication
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import models.ServerConfig
import v2ray.service.CoreController

/** Start test server coroutine */
internal suspend fun startTestServerCoroutine(fragment: MainFragment, status: ServerConfig) {
    delay(100L)
    fragment.checkNextServer(status)
    // Observed again on the view's lifecycle, as startTestServer attached it. When serverObserver
    // is null, nothing is observed.
    fragment.viewModel.result.observe(fragment.viewLifecycleOwner, fragment.serverObserver ?: return)
}

internal suspend fun MainFragment.startTestServer(holder: Holder<Any?>) {
    delay(200L)

    // connectProgress is not advanced here, so callers must move it forward. With an empty list,
    // the first call goes straight to the shutdown branch.
    if (connectProgress < serverList.size) {
        holder.value = serverList[connectProgress]

        val serverConfig = holder.value as ServerConfig?
        if (serverConfig?.type == "v2ray") {
            val vm = viewModel
            vm.viewModelScope.launch { ClearV2rayDataCoroutine(serverConfig, vm) }
            viewModel.setConnectionState(MainViewModel.ConnectionState.Connecting("v2ray"))
        }

        if (serverConfig?.type == "ssh") {
            val vm = viewModel
            vm.viewModelScope.launch { addSshCoroutine(serverConfig, vm) }
            viewModel.setConnectionState(MainViewModel.ConnectionState.Connecting("v2ray"))
        }

        if (serverConfig?.type == "cisco") {
            viewModel.setConnectionState(MainViewModel.ConnectionState.Connecting("cisco"))
        }

        viewModel.isRunning = true
        // The tag passed to selectConfig is the string 4 followed by the server name, so a config
        // with a null name gives 4null.
        viewModel.selectConfig(
            holder.value as ServerConfig?,
            true,
            true,
            "4" + (holder.value as ServerConfig?)?.name
        )
        
        val serverTypeMatch = serverConfig?.type == "ssh" || serverConfig?.type == "v2ray"
        // The core service is started directly only when ConfigUtils already has a non-empty
        // selected server; otherwise prepareVpn runs first.
        if (viewModel.isRunning && serverTypeMatch) {
            val selectedServer = ConfigUtils.getSelectedServer()
            if (selectedServer != null && selectedServer.isNotEmpty()) {
                CoreController.startService(AzulApplication.getInstance())
            } else {
                prepareVpn()
            }

            val newObserver = RunningStateObserver(this@startTestServer, serverConfig)
            serverObserver = newObserver
            viewModel.result.observe(viewLifecycleOwner, newObserver)
        }
    } else {
        viewModel.isRunning = false
        viewModel.setConnectionState(MainViewModel.ConnectionState.Disconnected("v2ray"))
        val startIntent = Intent(AzulApplication.getInstance(), MainAzulActivity::class.java)
        startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        activity?.finishAffinity()
        startActivity(startIntent)
        Runtime.getRuntime().exit(0)
    }
}

/**
 * Mutable holder for the server picked by the test run
 */
internal data class Holder<T>(
    var value: T? = null
)
