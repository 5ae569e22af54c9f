package com.dorrira.us.shareactivity

import com.dorrira.us.shareactivity.utility.AuthenticationState
import com.facebook.react.bridge.BridgeReactContext
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.WritableNativeMap
import com.oblador.keychain.KeychainModule
import kotlinx.coroutines.runBlocking
import okhttp3.Dns
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.SocketPolicy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.UnknownHostException

@RunWith(RobolectricTestRunner::class)
class ShareViewNetworkingTest {
    private val api = TestApi()

    private fun me() = runBlocking {
        ShareViewNetworking.initialize(app)
        ShareViewNetworking.me()
    }

    @Test
    fun meIsParsedWithARefreshedToken() {
        signIn(AuthenticationState(jwt(expiresIn = -60), "refresh-1"))
        val newToken = jwt(expiresIn = 3600)
        api.routes["POST /oauth/token"] = tokenResponse(newToken)
        api.graphql("""{"data":{"me":{"id":"user-1","name":"Ada","email":"ada@mail.example","hasRatedApp":true,"isProAccount":false}}}""")
        val me = me().getOrThrow().data!!.me
        assertEquals(listOf("user-1", "Ada", "ada@mail.example"), listOf(me.id, me.name, me.email))
        assertTrue(me.hasRatedApp)
        assertEquals(newToken, storedState()?.accessToken)
        val graphql = api.requests().last()
        assertEquals("Bearer $newToken", graphql.getHeader("Authorization"))
        assertTrue(graphql.body.readUtf8().contains("query me"))
    }

    @Test
    fun failedRefreshKeepsTheOldToken() {
        val oldToken = jwt(expiresIn = -60)
        signIn(AuthenticationState(oldToken, "refresh-1"))
        api.graphql("""{"data":{"me":{"id":"user-1","hasRatedApp":false,"isProAccount":false}}}""")
        val refusals = listOf(
            MockResponse().setResponseCode(401),
            tokenResponse(jwt(expiresIn = 3600)).setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY),
        )
        for (refusal in refusals) {
            api.routes["POST /oauth/token"] = refusal
            assertEquals("user-1", me().getOrThrow().data!!.me.id)
            assertEquals(oldToken, storedState()?.accessToken)
            assertEquals("Bearer $oldToken", api.requests().last().getHeader("Authorization"))
        }
    }

    @Test
    fun refreshWithNoNetworkEndsInAFailure() {
        signIn(AuthenticationState(jwt(expiresIn = -60), "refresh-1"))
        ShareViewNetworking.client = OkHttpClient.Builder().dns(object : Dns {
            override fun lookup(hostname: String) = throw UnknownHostException(hostname)
        }).build()
        assertTrue(me().exceptionOrNull() is UnknownHostException)
    }

    @Test
    fun noKeychainEntryFailsWithUserNotAuthorized() {
        assertEquals("User Not Authorized", me().exceptionOrNull()?.message)
        assertEquals(false, ShareViewNetworking.authenticationState.value)
        assertTrue(api.requests().isEmpty())
    }

    @Test
    fun malformedStoredDataReadsAsSignedOut() {
        val options = WritableNativeMap()
        options.putString("service", "MFT_API")
        KeychainModule(BridgeReactContext(app)).setGenericPasswordForOptions(options, "user", "not json", PromiseImpl({}, {}))
        me()
        assertEquals(false, ShareViewNetworking.authenticationState.value)
    }
}
