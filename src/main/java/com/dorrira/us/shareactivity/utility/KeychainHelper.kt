/*
 * Saves and loads an AuthenticationState in the device keychain through the react-native-keychain
 * module, wrapping its promise callbacks in suspend functions. Both calls use the same service
 * entry and prompt options. Storing serializes the state to JSON as the password, and loading
 * parses it back. A rejection, a non-map result or malformed JSON gives null instead of an
 * exception.
 */
package com.dorrira.us.shareactivity.utility

import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.WritableNativeMap
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.oblador.keychain.KeychainModule
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class KeychainHelper(reactApplicationContext: ReactApplicationContext) {
    /**
     * Created once per helper from the React context, and shared by both methods.
     */
    private var keychainModule: KeychainModule = KeychainModule(reactApplicationContext)

    /**
     * Suspends until the keychain resolves or rejects, then returns the decoded state or null.
     */
    suspend fun getAuthenticationState(): AuthenticationState? {
        return suspendCoroutine { continuation ->
            val params = WritableNativeMap()
            val authenticationPrompt = WritableNativeMap()
            // Uses the same service name as the store call, so this read finds what
            // storeAuthenticationState wrote.
            params.putString("service", "MFT_API")
            authenticationPrompt.putString("cancel", "Cancel")
            authenticationPrompt.putString("title", "Authenticate to retrieve secret")
            params.putMap("authenticationPrompt", authenticationPrompt)
            keychainModule.getGenericPasswordForOptions(
                params,
                PromiseImpl(
                    Callback {
                        // On success, the first resolve argument is expected to be a map; any
                        // other value resumes with null.
                        if(it[0] is WritableNativeMap) {
                            try {
                                // Reads the map's string form into KeyChainResponse, and only its
                                // password field is used next.
                                var data = Gson().fromJson(it[0].toString(), KeyChainResponse::class.java)
                                // The stored password holds the serialized AuthenticationState
                                continuation.resume(
                                    Gson().fromJson(
                                        data.password,
                                        AuthenticationState::class.java
                                    )
                                )
                            } catch (ex: JsonSyntaxException) {
                                // Malformed JSON in either parse returns null rather than failing
                                // the coroutine.
                                continuation.resume(null);
                            }
                        } else {
                            continuation.resume(null);
                        }
                    },
                    Callback {
                        // A rejection from the keychain also resumes with null.
                        continuation.resume(null);
                    }
                )
            )
        }
    }

    /**
     * Suspends until the save resolves or rejects; the result is null in both cases, so it only
     * marks completion.
     */
    suspend fun storeAuthenticationState(authenticationState: AuthenticationState): Unit? {
        return suspendCoroutine<Unit?> { continuation ->
            val params = WritableNativeMap()
            val authenticationPrompt = WritableNativeMap()
            params.putString("service", "MFT_API")
            authenticationPrompt.putString("cancel", "Cancel")
            authenticationPrompt.putString("title", "Authenticate to retrieve secret")
            params.putMap("authenticationPrompt", authenticationPrompt)
            // The whole state becomes the JSON password string that getAuthenticationState parses
            // back.
            val authenticationStateJson = Gson().toJson(authenticationState)
            // Writes the JSON under the MFT_API service with the fixed username MAVELY_USER.
            keychainModule.setGenericPasswordForOptions(
                params,
                "MAVELY_USER",
                authenticationStateJson,
                PromiseImpl(
                    Callback {
                        continuation.resume(null);
                    },
                    Callback {
                        // A rejection is handled the same way as success, resuming with null.
                        continuation.resume(null);
                    }
                )
            )
        }
    }
}
