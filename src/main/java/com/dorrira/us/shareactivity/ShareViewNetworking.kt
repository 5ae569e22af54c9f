/*
 * Sends authenticated GraphQL POST requests for the share extension and keeps OAuth tokens in a
 * keychain-backed store reached through a React application context. initialize must run first,
 * because it creates that context and publishes whether stored credentials exist. Each request
 * goes through baseRequest. It checks that credentials are stored, refreshes the access token when
 * it is near expiry, saves the new pair, then re-reads the store to build the bearer header.
 * OkHttp's asynchronous callback is bridged into a coroutine, so callers receive a Result.
 */
package com.dorrira.us.shareactivity

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.auth0.android.jwt.JWT
import com.facebook.react.bridge.BridgeReactContext
import com.facebook.react.bridge.ReactApplicationContext
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.dorrira.us.MainApplication
import com.dorrira.us.shareactivity.graphql.CreateAffiliateLinkResponseData
import com.dorrira.us.shareactivity.graphql.MeResponseData
import com.dorrira.us.shareactivity.graphql.createAffiliateLinkMutation
import com.dorrira.us.shareactivity.graphql.meQuery
import com.dorrira.us.shareactivity.utility.AuthenticationState
import com.dorrira.us.shareactivity.utility.KeychainHelper

import java.io.IOException
import java.util.Calendar

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

object ShareViewNetworking {
    /**
     * Stays null until initialize runs. While it is null, every store read returns null and every
     * write is skipped, so requests fail as unauthorized.
     */
    var applicationContext: ReactApplicationContext? = null
    private var url = "https://api.example"

    /**
     * A token whose expiry falls within this many seconds from now is treated as already expired.
     */
    var TokenExpirationBufferSeconds = 10

    var client = OkHttpClient()

    /**
     * Null before initialize, then true or false depending on whether stored credentials were
     * found. Nothing in this object updates it after a refresh.
     */
    var authenticationState: MutableState<Boolean?> = mutableStateOf(null)

    /**
     * Does nothing when applicationContext is null.
     */
    private suspend fun storeAuthenticationState(newAuthenticationState: AuthenticationState) {
        applicationContext?.let {
            val keychainHelper = KeychainHelper(it)
            keychainHelper.storeAuthenticationState(newAuthenticationState)
        }
    }

    /**
     * A new KeychainHelper is created on each call, and the read runs on Dispatchers.Default.
     */
    internal suspend fun getAuthenticationState(): AuthenticationState? {
        return withContext(Dispatchers.Default) {
            return@withContext applicationContext?.let {
                val keychainHelper = KeychainHelper(it)
                keychainHelper.getAuthenticationState()
            }
        }
    }

    /**
     * Exchanges the stored refresh token for a new token pair. Returns null when nothing is
     * stored, on a network error, or when the JSON cannot be parsed.
     */
    private suspend fun refreshAuthenticationState(): AuthenticationState? {
        return withContext(Dispatchers.Default) {
            getAuthenticationState()?.let {
                val client = client
                val request = Request.Builder()
                    .url("https://auth.example/oauth/token")
                    .header("content-type", "application/x-www-form-urlencoded")
                    .method(
                        "POST",
                        "grant_type=refresh_token&client_id=YOUR_CLIENT_ID&refresh_token=${it.refreshToken}".toRequestBody(null)
                    )
                    .build()
                val response = try {
                    client.newCall(request).execute()
                } catch (e: IOException) {
                    return@withContext null
                }
                // A non-2xx refresh response falls through to null, just like malformed JSON or no
                // network.
                if (response.isSuccessful) {
                    try {
                        val result = response.body?.string()
                        // Gson fills access_token and refresh_token from the matching JSON field
                        // names of the token response.
                        val auth0Result = Gson().fromJson(result, Auth0Response::class.java)
                        return@withContext AuthenticationState(
                            accessToken = auth0Result.access_token,
                            refreshToken = auth0Result.refresh_token
                        )
                    } catch (e: JsonSyntaxException) {
                        return@withContext null
                    } catch (e: IOException) {
                        return@withContext null
                    }
                }
                // Only reached for non-2xx responses. On the success path, string() has already
                // read and closed the body.
                response.close()
            }
            return@withContext null
        }
    }

    /**
     * Also returns true when no access token is stored. For example, with a 10-second buffer and a
     * token expiring in 5 seconds, now+10s is not before the expiry, so the token counts as
     * expired.
     */
    private suspend fun isAccessTokenExpired(): Boolean {
        return withContext(Dispatchers.Default) {
            val expirationBuffer = TokenExpirationBufferSeconds
            getAuthenticationState()?.accessToken?.let {
                val jwt = JWT(it)
                // A token that expires within the buffer counts as expired
                val bufferDate = Calendar.getInstance().apply {
                    add(Calendar.SECOND, expirationBuffer)
                }
                if (bufferDate.time < jwt.expiresAt) {
                    return@withContext false
                }
            }
            return@withContext true
        }
    }

    /**
     * Fails immediately when no credentials are stored. Otherwise the refresh is attempted before
     * the request is built.
     */
    private suspend fun <T> baseRequest(query: String, parameters: Map<String, String?>?, type: Class<T>): Result<T> {
        if (getAuthenticationState() == null) {
            return Result.failure(Throwable(message = "User Not Authorized"))
        }
        // If the refresh returns null, nothing is stored and the request still goes out with the
        // old token.
        if (isAccessTokenExpired()) {
            refreshAuthenticationState()?.let {
                storeAuthenticationState(it)
            }
        }
        // Read again after the possible refresh so the header carries the newly stored token.
        val authState = getAuthenticationState()
        // Exactly one callback resumes the continuation, turning the enqueued call into a
        // suspending Result.
        return suspendCoroutine { continuation ->
            val request = Request.Builder()
                .url(url)
                .addHeader("Authorization", "Bearer ${authState?.accessToken}")
                .addHeader("client-name", "sharekit [android extension]")
                .addHeader("client-version", "13.0.9")
                .addHeader(name = "client-revision", value = "454")

            val gson = Gson()
            // The body is a JSON object of query and variables. Variables are null for the me
            // query.
            val jsonBody = gson.toJson(RequestBody(query = query, variables = parameters))
            val mediaType = "application/json".toMediaType()
            val requestBody = jsonBody.toRequestBody(mediaType)

            client.newCall(request
                .post(requestBody)
                .build()
            ).enqueue(object : Callback {
                // Connection-level failures, such as no network or a timeout, arrive here as an
                // IOException.
                override fun onFailure(call: Call, e: IOException) {
                    continuation.resume(Result.failure(e))
                }
                override fun onResponse(call: Call, response: Response) {
                    try {
                        val result = response.body?.string()
                        // The HTTP status is never checked here, so an error response body is
                        // still parsed into the requested type. Only malformed JSON or a body
                        // that cannot be read becomes a failure.
                        val data = gson.fromJson(result, type)
                        continuation.resume(Result.success(data))
                    }
                    catch(e: JsonSyntaxException) {
                        continuation.resume(Result.failure(e))
                    }
                    catch(e: IOException) {
                        continuation.resume(Result.failure(e))
                    }
                }
            })
        }
    }

    suspend fun initialize(application: MainApplication) {
        // Wraps the application's base context so KeychainHelper can be constructed.
        this.applicationContext = BridgeReactContext(application.baseContext)
        // True when a stored authentication state could be read, false when the read returned
        // null.
        authenticationState.value = null != this.getAuthenticationState()
    }

    /**
     * The link to convert is passed as the single GraphQL variable named url.
     */
    suspend fun createLink(url: String): Result<CreateAffiliateLinkResponseData> {
        return baseRequest(
            query = createAffiliateLinkMutation,
            parameters = mutableMapOf("url" to url),
            type = CreateAffiliateLinkResponseData::class.java
        )
    }

    /**
     * Takes no variables. It relies only on the bearer token to identify the user.
     */
    suspend fun me(): Result<MeResponseData> {
        return baseRequest(
            query = meQuery,
            parameters = null,
            type = MeResponseData::class.java
        )
    }
}
