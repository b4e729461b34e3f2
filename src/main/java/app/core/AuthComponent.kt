package app.core

import android.content.Context
import androidx.room.Room
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import de.rendavia.mobility.auth.auth.database.AuthDatabase
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.json.Json

/**
 * The browser login's component, registered by CiboInitializer: the stored auth states (the Room
 * AuthDatabase), the token endpoint of the sign-in server (OAuthConfigProvider) and the presenters
 * that AuthFragment's view models run.
 */
class AuthComponent(context: Context) {

    private val json = Json { ignoreUnknownKeys = true }

    private val endpoints = OAuthConfigProvider()

    // a token answer other than 2xx fails, as UserTokenServiceImpl's refresh expects
    private val authApi = AuthApiImpl(HttpClient(OkHttp) {
        expectSuccess = true
        install(ContentNegotiation) {
            json(json)
        }
    })

    val authRepository: AuthRepository = AuthRepositoryImpl(
        Room.databaseBuilder(context, AuthDatabase::class.java, "auth.db")
            .addMigrations(AuthMigration1To2.INSTANCE)
            .build()
            .authDao
    )

    // the browser comes back to BrowserCallbackUriReceiverActivity (its intent filter in the manifest)
    private val configuration = AuthConfiguration(CLIENT_ID, context.getString(R.string.eos_cibo__schema) + "://oauth")

    // made at the first login: it reads the stored state as it is made
    private val userTokenService by lazy {
        UserTokenServiceImpl(
            authRepository, endpoints, authApi, CoroutineScope(SupervisorJob() + Dispatchers.IO), configuration,
            Dispatchers.Default, JwtParser(json), json,
        )
    }

    private val presenterFactory = object : AuthorizationPresenterImpl.Factory {
        override fun create(lifecycleOwner: androidx.lifecycle.SavedStateHandle, coroutineScope: CoroutineScope) =
            AuthorizationPresenterImpl(
                endpoints, OAuthCompletionUseCase(endpoints, authApi, userTokenService, authRepository), configuration,
                LoginConfirmStandIn(), Dispatchers.Default, lifecycleOwner, coroutineScope,
            )
    }

    fun inject(fragment: AuthFragment) {
        fragment.vmFactoryFactory = AuthViewModelFactory.Factory { owner, defaultArgs ->
            AuthViewModelFactory(owner, defaultArgs, presenterFactory)
        }
    }

    private companion object {
        /** The OAuth client this app logs in as. */
        const val CLIENT_ID = "app"
    }
}
