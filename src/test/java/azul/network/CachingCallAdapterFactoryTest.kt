/*
 * Checks that CachingCallAdapterFactory, once added to a Retrofit instance, records each service
 * method's annotations in a shared map. Each entry is keyed by RequestHasher.hashRequest of the
 * built request. The two Probe methods share one path and differ only in HTTP verb and marker
 * annotation, so the map must keep them apart. Creating a call is enough to register it; neither
 * test executes a request against the loopback base URL.
 */
package azul.network

import android.app.Application
import app.annotation.AuthRequired
import app.annotation.StoreCookies
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.POST

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CachingCallAdapterFactoryTest {

    interface Probe {
        @AuthRequired
        @POST("servers/public/getping")
        fun ping(): Call<ResponseBody>

        @StoreCookies
        @GET("servers/public/getping")
        fun pingGet(): Call<ResponseBody>
    }

    /**
     * Shared by the factory and the assertions. JUnit builds a new test object for each test
     * method, so the map starts empty every time.
     */
    private val registry = HashMap<Int, Array<Annotation>>()
    private val probe = Retrofit.Builder()
        .baseUrl("http://127.0.0.1/")
        .addCallAdapterFactory(CachingCallAdapterFactory(registry))
        .build()
        .create(Probe::class.java)

    @Test
    fun adaptRegistersTheMethodAnnotationsUnderTheRequestHash() {
        val call = probe.ping()

        // The hash is recomputed from the call's own request, so this lookup finds an entry only
        // if the factory stored the annotations under that same hash; the !! turns a miss into a
        // failure.
        val annotations = registry[RequestHasher.hashRequest(call.request())]!!
        assertTrue(annotations.any { it is AuthRequired })
        assertTrue(annotations.any { it is POST })
    }

    @Test
    fun theHashTellsMethodsOfOneUrlApart() {
        val post = probe.ping()
        val get = probe.pingGet()

        // Two entries show that the POST and GET requests hash differently even though their paths
        // match.
        assertEquals(2, registry.size)
        val getAnnotations = registry[RequestHasher.hashRequest(get.request())]!!
        assertTrue(getAnnotations.any { it is StoreCookies })
        assertNull(getAnnotations.firstOrNull { it is AuthRequired })
        assertTrue(registry[RequestHasher.hashRequest(post.request())]!!.any { it is AuthRequired })
    }
}
