package com.dorrira.us.shareactivity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import com.dorrira.us.MainApplication
import com.dorrira.us.shareactivity.utility.AuthenticationState
import com.dorrira.us.shareactivity.utility.KeychainHelper
import com.facebook.react.bridge.BridgeReactContext
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

/**
 * MockWebServer standing in for the GraphQL API and the token endpoint: answers each
 * "METHOD path" from [routes] (404 otherwise), and ShareViewNetworking's client is routed to it.
 */
class TestApi {
    val routes = mutableMapOf<String, MockResponse>()
    val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                routes["${request.method} ${request.path}"] ?: MockResponse().setResponseCode(404)
        }
    }

    init {
        routeTo(server)
    }

    fun graphql(json: String) = routes.put("POST /", MockResponse().setBody(json))

    fun url(path: String) = server.url(path).toString()

    /** The requests that reached the server, in order. */
    fun requests() = generateSequence { server.takeRequest(0, java.util.concurrent.TimeUnit.SECONDS) }.toList()
}

/** Sends every request of ShareViewNetworking's client, API and token endpoint alike, to [server]. */
fun routeTo(server: MockWebServer) {
    ShareViewNetworking.authenticationState.value = null
    ShareViewNetworking.client = OkHttpClient.Builder().addInterceptor { chain ->
        val url = chain.request().url.newBuilder().scheme("http").host(server.hostName).port(server.port).build()
        chain.proceed(chain.request().newBuilder().url(url).build())
    }.build()
}

val app: MainApplication get() = ApplicationProvider.getApplicationContext()

/** What Android delivers to ShareActivity when a person shares [text]. */
fun shareIntent(text: String): Intent = Intent(Intent.ACTION_SEND).setClass(app, ShareActivity::class.java)
    .setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)

/** Stands in for the main app's sign-in, which writes the keychain entry. */
fun signIn(state: AuthenticationState) = runBlocking {
    KeychainHelper(BridgeReactContext(app)).storeAuthenticationState(state)
}

fun storedState() = runBlocking { KeychainHelper(BridgeReactContext(app)).getAuthenticationState() }

/** An unsigned JWT that expires [expiresIn] seconds from now. */
fun jwt(expiresIn: Long): String {
    fun encode(json: String) = Base64.encodeToString(json.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
    val exp = System.currentTimeMillis() / 1000 + expiresIn
    return "${encode("""{"alg":"none"}""")}.${encode("""{"sub":"user-1","exp":$exp}""")}.signature"
}

fun tokenResponse(accessToken: String) = MockResponse().setBody(
    """{"access_token":"$accessToken","refresh_token":"refresh-2","id_token":"id","scope":"openid","expires_in":3600,"token_type":"Bearer"}"""
)

/** What the activity's window shows, drawn over a grey backdrop that stands for the app behind it. */
fun drawScreen(activity: ShareActivity): Bitmap {
    val view = activity.window.decorView
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    canvas.drawColor(0xFF808080.toInt())
    view.draw(canvas)
    return bitmap
}
