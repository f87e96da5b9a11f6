/*
 * Plain factory methods with no caching: every call builds a new object from its arguments, so
 * sharing one instance is up to the caller. All three repositories take the same three things: the
 * API service, the context and the preference store.
 */
package di

import android.content.Context
import androidx.room.Room
import azul.ads.AppOpenAdLoader
import azul.checker.ConnectivityLiveData
import azul.network.ApiClient
import azul.network.ApiService
import azul.network.NetworkDefaults
import azul.network.repositories.AuthRepository
import azul.network.repositories.ConfigRepositoryBase
import azul.storage.database.ServerRepository
import azul.storage.sharedpreferences.PreferenceStore

/** Makes the objects the app component hands out. */
class AppModule {
    fun preferenceStore(context: Context): PreferenceStore = NetworkDefaults.obtainPreferences(context)

    fun apiService(context: Context): ApiService = ApiClient(context).apiService

    fun configRepository(api: ApiService, context: Context, preferences: PreferenceStore): ConfigRepositoryBase =
        ConfigRepositoryBase.ConfigRepositoryImpl(api, context, preferences)

    fun authRepository(api: ApiService, context: Context, preferences: PreferenceStore): AuthRepository =
        AuthRepository.AuthRepositoryImpl(api, context, preferences)

    /**
     * ServerRepository is the Room database class. Its file is named "azul_servers", and Room
     * opens it only on first use.
     */
    fun serverRepository(context: Context): ServerRepository =
        Room.databaseBuilder(context, ServerRepository::class.java, "azul_servers").build()

    fun connectivity(context: Context) = ConnectivityLiveData(context)

    fun appOpenAdLoader(context: Context, preferences: PreferenceStore) = AppOpenAdLoader(context, preferences)
}
