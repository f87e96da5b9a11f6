/*
 * Drives AuthRepository and ConfigRepositoryBase, built over a real ApiClient, against a local
 * BackendServer. Each test starts its own server, routes HTTP through it as a proxy and stops it
 * afterwards. Each result is unwrapped with parse. Failures are caught by failureOf and checked by
 * type, ErrorKind.Unauthorized or NetworkException.ApiMessage, while the server's recorded bodies
 * confirm what a request carried. The last tests build WorkManager workers by hand or through the
 * application's worker factory and run doWork against the same server.
 */
package azul.network.repositories

import android.content.pm.Signature
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import auth.AuthResult
import auth.LoginRequest
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import azul.AzulApplication
import azul.checker.workmanager.AddLogWorker
import azul.checker.workmanager.ResetSetTimeWorker
import azul.checker.workmanager.SetTimeWorker
import azul.checker.workmanager.StopVPNWorker
import azul.checker.workmanager.UserUsageWorker
import azul.network.ApiClient
import azul.network.base.ErrorKind
import azul.network.base.NetworkException
import azul.storage.database.ServerRepository
import azul.storage.sharedpreferences.PreferenceStore
import backend.BackendServer
import checkin.CheckIn
import config.ConfigResponse
import config.LoadingState
import config.ServerConfigRequest
import config.ServerListResult
import flows.parse
import ipinfo.ConfigResult2
import kotlinx.coroutines.runBlocking
import log.AddLogRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import password.ForgetPasswordRequest
import register.RegisterRequest
import java.util.UUID
import java.util.concurrent.Executors

/** The network jobs through the app's repositories and ApiClient, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BackendJobsTest {
    /**
     * Every lateinit field is assigned in setUp before a test body runs, and backend is stopped
     * again in tearDown after each test.
     */
    private lateinit var backend: BackendServer
    private lateinit var app: AzulApplication
    private lateinit var prefs: PreferenceStore
    private lateinit var auth: AuthRepository
    private lateinit var config: ConfigRepositoryBase

    @Before
    fun setUp() {
        // start() returns the server itself, which is why it can be assigned directly.
        backend = BackendServer().start()
        backend.useAsHttpProxy()
        app = RuntimeEnvironment.getApplication() as AzulApplication
        // An installed app is signed; the check-time header is built from the signature.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures =
            arrayOf(Signature("0123456789abcdef"))
        prefs = PreferenceStore(app)
        // The base URL is set first, before the API client that both repositories share is built.
        prefs.setBaseUrl(backend.url())
        // Both repositories use this one API service and the same PreferenceStore, so cookies
        // written by a login are read back by the config calls.
        val api = ApiClient(app).apiService
        auth = AuthRepository.AuthRepositoryImpl(api, app, prefs)
        config = ConfigRepositoryBase.ConfigRepositoryImpl(api, app, prefs)
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    private fun account(email: String, password: String) = RegisterRequest(email, password)

    /**
     * Runs the suspend block and returns whatever it throws. If the block completes, fail raises
     * an AssertionError. JUnit's fail is declared with no result, so the throw after it only gives
     * the lambda a Throwable type and is never reached.
     */
    private fun failureOf(block: suspend () -> Any?): Throwable = runBlocking {
        try {
            block()
        } catch (e: Throwable) {
            return@runBlocking e
        }
        fail("no failure")
        throw AssertionError()
    }

    @Test
    fun loginStoresTheTokenAndTheNextAuthorisedCallCarriesIt() = runBlocking {
        auth.register(account("a@example.org", "secret1")).parse()
        // Removing the cookies that registration left puts the client back in a logged-out state,
        // so the plan request must fail as Unauthorized.
        prefs.sharedPreferences.edit().remove("cookies").apply()
        assertTrue(failureOf { config.getPlan().parse() } is ErrorKind.Unauthorized)

        auth.login(LoginRequest("a@example.org", "secret1")).parse()

        // Login must have written a non-blank cookie string, and the plan request below succeeds
        // only when that cookie is sent.
        assertTrue(prefs.sharedPreferences.getString("cookies", null)!!.isNotBlank())
        val plan = config.getPlan().parse() as LoadingState
        assertEquals("Free", plan.name)
    }

    @Test
    fun registerThenLogin() = runBlocking {
        // A successful registration answers with the account's email as its user.
        val registered = auth.register(account("b@example.org", "secret2")).parse() as AuthResult
        assertEquals("b@example.org", registered.user)

        // A wrong password and a repeated registration both come back as
        // NetworkException.ApiMessage, not as an ErrorKind.
        val wrong = failureOf { auth.login(LoginRequest("b@example.org", "nope")).parse() }
        assertTrue(wrong is NetworkException.ApiMessage)
        val again = failureOf { auth.register(account("b@example.org", "other")).parse() }
        assertTrue(again is NetworkException.ApiMessage)

        val loggedIn = auth.login(LoginRequest("b@example.org", "secret2")).parse() as AuthResult
        assertEquals("b@example.org", loggedIn.user)
    }

    @Test
    fun forgotPasswordKnowsRegisteredEmailsOnly() = runBlocking {
        auth.register(account("c@example.org", "secret3")).parse()

        // forgetPassword parses to true for a registered email; an unknown one is rejected with a
        // message.
        assertEquals(true, auth.forgetPassword(ForgetPasswordRequest("c@example.org")).parse())
        val unknown = failureOf { auth.forgetPassword(ForgetPasswordRequest("nobody@example.org")).parse() }
        assertTrue(unknown is NetworkException.ApiMessage)
    }

    @Test
    fun updateEmailAndPasswordOfTheLoggedInAccount() = runBlocking {
        auth.register(account("d@example.org", "secret4")).parse()

        // No login comes between these calls, so updateEmailPassword acts on the session that
        // registration opened.
        assertEquals(true, auth.updateEmailPassword(account("e@example.org", "secret5")).parse())

        // After the change the old credentials are refused and the new pair logs in.
        assertTrue(failureOf { auth.login(LoginRequest("d@example.org", "secret4")).parse() } is NetworkException.ApiMessage)
        assertEquals("e@example.org", (auth.login(LoginRequest("e@example.org", "secret5")).parse() as AuthResult).user)
    }

    @Test
    fun configComesFromTheBackend() = runBlocking {
        // The request's arguments are arbitrary. Only the DNS URL is checked, and it must be built
        // from the local server's own address.
        val response = config.getConfigDetails(ServerConfigRequest("ip|port", "device", true, "ck")).parse() as ConfigResponse

        assertEquals(backend.url() + "/dns", response.adUnitConfig?.dnsUrl)
    }

    @Test
    fun serverListIntoTheRoomCacheAndBack() = runBlocking {
        // Page 0 of the server list is fetched, then copied into a Room database named servers and
        // read back.
        val list = config.getServers(0, true, "uid", "reason").parse() as ServerListResult
        val database = Room.databaseBuilder(app, ServerRepository::class.java, "servers").build()
        val dao = database.serverDao

        // Clearing the table first makes the comparison depend only on the rows inserted here.
        dao.deleteAll()
        list.configs.forEach { dao.insertServer(it) }
        val cached = dao.getServers()

        // The fetched list is expected in ascending id order; the cached rows are sorted by id, so
        // the order getServers returns does not matter.
        assertEquals(list.configs.map { it.name }, cached.sortedBy { it.id }.map { it.name })
        // The row with id 4 must keep its premium flag through the round trip.
        assertEquals(true, cached.first { it.id == 4 }.isPremiumServer)
        database.close()
    }

    @Test
    fun ipLookupGoesThroughTheProxySetting() = runBlocking {
        // This lookup is answered by the local server through the proxy set in setUp, even though
        // it is not sent to the stored base URL.
        val lookup = config.getIpInfo().parse() as ConfigResult2

        assertEquals("Germany", lookup.primary)
        assertEquals("127.0.0.1", lookup.tertiary)
    }

    @Test
    fun checkInReadsTheBackendFlags() = runBlocking {
        val checkIn = config.getProfile().parse() as CheckIn

        assertEquals(true, checkIn.check)
        assertEquals(false, checkIn.bsg)
    }

    @Test
    fun connectionLogReachesTheBackend() = runBlocking {
        // The type and message are sample values. The repository is expected to add a language
        // field to the body before sending it.
        config.addLogWithLanguage(AddLogRequest(type = 6, message = "limit time disconnected 6")).parse()

        // recorded returns the JSON bodies that endpoint received; exactly one means the log was
        // sent once.
        val logs = backend.recorded("addlogv9")
        assertEquals(1, logs.size)
        assertEquals("limit time disconnected 6", logs[0].get("message").asString)
        assertNotNull(logs[0].get("language"))
    }

    /**
     * Builds WorkerParameters by hand so workers can be constructed outside WorkManager. The input
     * data holds the single pair key to json, and one new single-thread executor serves as both
     * the background and the task executor. The progress and foreground updaters return futures
     * that nothing completes.
     */
    private fun workerParams(key: String, json: String?): WorkerParameters {
        val executor = Executors.newSingleThreadExecutor()
        return WorkerParameters(
            UUID.randomUUID(), workDataOf(key to json), emptyList(), WorkerParameters.RuntimeExtras(), 0, executor,
            WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> SettableFuture.create() }, ForegroundUpdater { _, _, _ -> SettableFuture.create() }
        )
    }

    @Test
    fun theAppsWorkerFactoryBuildsEachWorkerWithItsRepository() = runBlocking {
        // Each worker type must come out of the application's factory as an instance of itself. An
        // empty key with null input is enough to construct one.
        for (worker in listOf(AddLogWorker::class, ResetSetTimeWorker::class, SetTimeWorker::class, StopVPNWorker::class, UserUsageWorker::class)) {
            assertTrue(worker.isInstance(app.workerFactory.createWorker(app, worker.java.name, workerParams("", null))))
        }
        // A log built by the factory's worker reaches the backend.
        val log = app.workerFactory.createWorker(app, AddLogWorker::class.java.name, workerParams("ADD_LOG", "{}"))!!
        assertEquals(ListenableWorker.Result.success(), (log as AddLogWorker).doWork())
        assertEquals(1, backend.recorded("addlogv9").size)
    }

    @Test
    fun workersSendTheirInputAndFailWithoutRetryOnBadInput() = runBlocking {
        // Built directly, a worker takes its repository as a constructor argument instead of
        // getting it from the factory.
        val usage = UserUsageWorker(app, workerParams("USER_USAGE", """{"deviceid":"d1"}"""), config)
        assertEquals(ListenableWorker.Result.success(), usage.doWork())
        // The deviceid from the worker's input reaches kkdookjfjpdu unchanged.
        assertEquals("d1", backend.recorded("kkdookjfjpdu")[0].get("deviceid").asString)

        // With no SET_TIME input, doWork returns failure rather than retry, and nothing reaches
        // setfirstconnectionv3.
        val setTime = SetTimeWorker(app, workerParams("SET_TIME", null), auth)
        assertEquals(ListenableWorker.Result.failure(), setTime.doWork())
        assertTrue(backend.recorded("setfirstconnectionv3").isEmpty())
    }
}
