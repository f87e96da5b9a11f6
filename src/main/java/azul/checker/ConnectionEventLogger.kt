/*
 * Reports a connection status code to up to three sinks: a Firebase Analytics "Connect_Status"
 * event, a Crashlytics non-fatal record, and a log entry sent by the matching logEventNCoroutine
 * function. Server address, device seed and device report are read once from the PreferenceStore
 * and shared by every branch. The log functions run on GlobalScope, so logConnectionEvent returns
 * before they send anything, and they are not cancelled with the caller's scope. Codes 1 to 8 each
 * have a branch; any other code still logs the Analytics event, carrying only the server entry.
 */
package azul.checker

import android.os.Bundle
import azul.AzulApplication
import azul.base.getDeviceSeed
import azul.network.repositories.ConfigRepositoryBase
import azul.storage.sharedpreferences.PreferenceStore
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Handles logging of connection events to Firebase Analytics and custom repository.
 */
object ConnectionEventLogger {


    /* logging Connect status*/
    fun logConnectionEvent(connectStatus: Int, repository: ConfigRepositoryBase? = null,detail: String? = null) {

        val firebaseAnalytics: FirebaseAnalytics
        val params = Bundle()
        // The store is handled as nullable throughout: each later read uses ?., so a missing store
        // yields the text "null" in messages instead of an exception, and no device report is
        // built.
        val myPreferenceStore = AzulApplication.application.let { PreferenceStore.getInstance(it) }
        var data: String
        val userId : String
        val server = "${myPreferenceStore?.serverConfig?.ip}-${myPreferenceStore?.serverConfig?.port}"
        // toString() on a null id gives "null", so serverUserId is never null.
        val serverUserId = myPreferenceStore?.serverConfig?.serverId.toString()
        userId = AzulApplication.application.getDeviceSeed()
        val res = myPreferenceStore?.let { ConnectionHelper.buildDeviceReportModel(AzulApplication.application, it) }


        // Each if tests one exact code, so at most one branch runs; branches 1 to 6 and 8 differ
        // only in their text and in the log function they launch.
        if (connectStatus == 1) {
            data = "connected $server"
            params.putString("connect_status", data)
            params.putString("userId", userId)
            // Crashlytics gets a record unless the store and its ad unit config exist and testMode
            // is exactly false; a null testMode fails the != false check and so counts like true.
            // The !! follows the null check on adUnitConfig in the same condition.
            if (myPreferenceStore == null || myPreferenceStore.adUnitConfig == null || myPreferenceStore.adUnitConfig!!.testMode != false) {
                val myID = myPreferenceStore?.serverConfig?.id
                CrashReporter.recordException(Throwable("Connect_Status connected   Server=> $server id=>$myID"))
            }
            // The coroutine captures the values computed above, with res passed as the device
            // report.
            GlobalScope.launch {
                logEvent1Coroutine(res,myPreferenceStore,serverUserId,server,userId,repository)
            }
        }
        if (connectStatus == 2) {
            data = "app disconnected $server"
            params.putString("connect_status", data)
            params.putString("userId", userId)
            if (myPreferenceStore == null || myPreferenceStore.adUnitConfig == null || myPreferenceStore.adUnitConfig!!.testMode != false) {
                val myID = myPreferenceStore?.serverConfig?.id
                CrashReporter.recordException(Throwable("Connect_Status app disconnected   Server=> $server id=>$myID"))
            }
            GlobalScope.launch {
                logEvent2Coroutine(res,myPreferenceStore,serverUserId,server,userId,repository)
            }
        }
        if (connectStatus == 3) {
            data = "user disconnected $server"
            params.putString("connect_status", data)
            params.putString("userId", userId)
            if (myPreferenceStore == null || myPreferenceStore.adUnitConfig == null || myPreferenceStore.adUnitConfig!!.testMode != false) {
                val myID = myPreferenceStore?.serverConfig?.id
                CrashReporter.recordException(Throwable("Connect_Status user disconnected   Server=> $server id=>$myID"))
            }
            GlobalScope.launch {
                logEvent3Coroutine(res,myPreferenceStore,serverUserId,server,userId,repository)
            }
        }
        if (connectStatus == 4) {
            data = "Limit time Disconnect 4 $server"
            params.putString("connect_status", data)
            params.putString("userId", userId)
            if (myPreferenceStore == null || myPreferenceStore.adUnitConfig == null || myPreferenceStore.adUnitConfig!!.testMode != false) {
                val myID = myPreferenceStore?.serverConfig?.id
                CrashReporter.recordException(Throwable("Connect_Status Limit time Disconnect 4 Server=> $server id=>$myID"))
            }
            GlobalScope.launch {
                logEvent4Coroutine(res,myPreferenceStore,serverUserId,server,userId,repository)
            }
        }
        if (connectStatus == 5) {
            data = "time finish disconnected 5 $server"
            params.putString("connect_status", data)
            params.putString("userId", userId)
            if (myPreferenceStore == null || myPreferenceStore.adUnitConfig == null || myPreferenceStore.adUnitConfig!!.testMode != false) {
                val myID = myPreferenceStore?.serverConfig?.id
                CrashReporter.recordException(Throwable("Connect_Status time finish disconnected  5 Server=> $server id=>$myID"))
            }
            GlobalScope.launch {
                logEvent5Coroutine(res,myPreferenceStore,serverUserId,server,userId,repository)
            }
        }
        if (connectStatus == 6) {
            data = "limit time disconnected 6 $server"
            params.putString("connect_status", data)
            params.putString("userId", userId)
            if (myPreferenceStore == null || myPreferenceStore.adUnitConfig == null || myPreferenceStore.adUnitConfig!!.testMode != false) {
                val myID = myPreferenceStore?.serverConfig?.id
                CrashReporter.recordException(Throwable("Connect_Status limit time disconnected 6 Server=> $server id=>$myID"))
            }
            GlobalScope.launch {
                logEvent6Coroutine(res,myPreferenceStore,serverUserId,server,userId,repository)
            }

        }
        // Code 7 breaks the pattern: "Wrong TKFM" becomes the Bundle key with the device seed as
        // its value, no connect_status is set, the crash message carries the user id instead of
        // the server and id, and the log call receives detail in place of server details.
        if (connectStatus == 7) {
            data = "Wrong TKFM"
            params.putString(data, userId)
            params.putString("userId", userId)
            if (myPreferenceStore == null || myPreferenceStore.adUnitConfig == null || myPreferenceStore.adUnitConfig!!.testMode != false) {
                CrashReporter.recordException(Throwable("Wrong TKFMuserId = >$userId"))
            }
            GlobalScope.launch {
                // detail becomes the event detail; this function takes its arguments in a
                // different order from the others.
                logEvent7Coroutine(detail,res,myPreferenceStore,userId,repository)
            }

        }
        if (connectStatus == 8) {
            data = "No RX/TX disconnected 8 $server"
            params.putString("connect_status", data)
            params.putString("userId", userId)
            if (myPreferenceStore == null || myPreferenceStore.adUnitConfig == null || myPreferenceStore.adUnitConfig!!.testMode != false) {
                val myID = myPreferenceStore?.serverConfig?.id
                CrashReporter.recordException(Throwable("Connect_Status No RX/TX disconnected 8 Server=> $server id=>$myID"))
            }
            GlobalScope.launch {
                logEvent8Coroutine(res,myPreferenceStore,serverUserId,server,userId,repository)
            }

        }
        // Runs for every code, including codes with no branch, so the event always has a server
        // entry; with no store it reads "null-null id=>null".
        val myID = myPreferenceStore?.serverConfig?.id
        params.putString("server", "$server id=>$myID")
        val myEventName = "Connect_Status"
        firebaseAnalytics = Firebase.analytics
        firebaseAnalytics.logEvent(myEventName, params)
    }
}
