package com.dorrira.us.shareactivity

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.dorrira.us.shareactivity.segment.SegmentEvents
import com.dorrira.us.shareactivity.utility.AuthenticationState
import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.BaseEvent
import com.segment.analytics.kotlin.core.TrackEvent
import com.segment.analytics.kotlin.core.platform.EventPlugin
import com.segment.analytics.kotlin.core.platform.Plugin
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.Json
import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class ShareActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val api = TestApi()
    private val scenarios = mutableListOf<ActivityScenario<ShareActivity>>()

    @After
    fun closeAll() {
        scenarios.forEach { it.close() }
        scenarios.clear()
    }

    private fun share(text: String): ShareActivity {
        lateinit var activity: ShareActivity
        scenarios += ActivityScenario.launch<ShareActivity>(shareIntent(text)).onActivity { activity = it }
        return activity
    }

    private fun waitFor(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodes(hasText(text) or hasContentDescription(text)).fetchSemanticsNodes().isNotEmpty()
    }

    private fun linkResponse(maxRate: String = "10.0") = """{"data":{"createAffiliateLink":{"id":"link-1",
        "createdAt":"2026-12-12","updatedAt":"2026-12-12","originalUrl":"https://shop.example/a","link":"https://short.example/x1",
        "metaTitle":"Blue Shirt","metaImage":"${api.url("/product.png")}","brand":{"id":"brand-1","name":"Shop Co",
        "icon":"${api.url("/brand.png")}","maxCommission":{"maxFlat":0.0,"maxRate":$maxRate}}}}}"""

    private fun pixelAtSheet(activity: ShareActivity) = drawScreen(activity).let { it.getPixel(it.width / 2, it.height - 4) }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun sheetOpensInTheSystemThemeAndReadsTheKeychain() {
        for ((qualifiers, background) in listOf("notnight" to 0xFFFFFFFF.toInt(), "night" to 0xFF1C1C1E.toInt())) {
            RuntimeEnvironment.setQualifiers(qualifiers)
            val activity = share("https://shop.example/a")
            waitFor("Open the Brightshelf App")
            compose.waitForIdle()
            assertEquals(qualifiers, background, pixelAtSheet(activity))
            closeAll()
        }
    }

    @Test
    fun signedOutButtonsOpenTheAppOrEndTheRequest() {
        for (button in listOf("Open the Brightshelf App", "I’ll do this later.", "Close Button")) {
            val activity = share("https://shop.example/a")
            waitFor(button)
            compose.onNode(hasText(button) or hasContentDescription(button)).performClick()
            compose.waitForIdle()
            assertTrue(button, activity.isFinishing)
            val started = shadowOf(activity).nextStartedActivity
            if (button == "Open the Brightshelf App") {
                assertEquals(Intent.ACTION_MAIN, started.action)
                assertTrue(started.hasCategory(Intent.CATEGORY_LAUNCHER))
                assertEquals(app.packageName, started.`package`)
            } else {
                assertEquals(button, null, started)
            }
            closeAll()
        }
    }

    @Test
    fun expiredTokenIsRefreshedThenTheLinkIsShown() {
        signIn(AuthenticationState(jwt(expiresIn = 5), "refresh-1"))
        val newToken = jwt(expiresIn = 3600)
        api.routes["POST /oauth/token"] = tokenResponse(newToken)
        api.graphql(linkResponse())
        share("Look: https://shop.example/a and https://other.example/b")
        waitFor("Up to 10%")
        compose.onNodeWithText("Shop Co").assertExists()
        compose.onNodeWithText("Blue Shirt").assertExists()
        assertEquals(newToken, storedState()?.accessToken)
        val (refresh, graphql) = api.requests()
        assertTrue(refresh.body.readUtf8().contains("grant_type=refresh_token&client_id=YOUR_CLIENT_ID&refresh_token=refresh-1"))
        assertEquals("Bearer $newToken", graphql.getHeader("Authorization"))
        assertTrue(graphql.body.readUtf8().contains(""""variables":{"url":"https://shop.example/a"}"""))
    }

    @Test
    fun copyLinkPutsTheLinkOnTheClipboardForAMoment() {
        signIn(AuthenticationState(jwt(expiresIn = 3600), "refresh-1"))
        api.graphql(linkResponse(maxRate = "12.5"))
        api.routes["GET /product.png"] = MockResponse().setBody(Buffer().write(ByteArray(8)))
        share("https://shop.example/a")
        waitFor("Up to 12.5%")
        compose.mainClock.autoAdvance = false
        compose.onNodeWithText("Copy Link").performClick()
        compose.mainClock.advanceTimeBy(100)
        compose.onNodeWithText("Link Copied!").assertExists()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("https://short.example/x1", clipboard.primaryClip!!.getItemAt(0).text.toString())
        compose.mainClock.advanceTimeBy(1500)
        compose.onNodeWithText("Copy Link").assertExists()
        compose.mainClock.autoAdvance = true
    }

    @Test
    fun unsupportedBrandIsSaidAndOkEndsTheRequest() {
        signIn(AuthenticationState(jwt(expiresIn = 3600), "refresh-1"))
        api.graphql("""{"data":{"createAffiliateLink":null},"errors":[{"message":"no","extensions":{"code":"BRAND_NOT_SUPPORTED"}}]}""")
        val activity = share("https://unknown.example/a")
        waitFor("Sorry, we currently do not support this brand.")
        compose.onNodeWithText("OK").performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun failuresShowTheErrorAndExitEndsTheRequest() {
        signIn(AuthenticationState(jwt(expiresIn = 3600), "refresh-1"))
        val failures = listOf(
            "no URL" to null,
            "network failure" to MockResponse().setSocketPolicy(okhttp3.mockwebserver.SocketPolicy.DISCONNECT_AT_START),
            "connection lost in the body" to MockResponse().setBody(linkResponse())
                .setSocketPolicy(okhttp3.mockwebserver.SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY),
            "malformed JSON" to MockResponse().setBody("{not json"),
            "other GraphQL error" to MockResponse().setBody("""{"data":null,"errors":[{"message":"x","extensions":{"code":"UNAUTHENTICATED"}}]}"""),
        )
        for ((case, response) in failures) {
            response?.let { api.routes["POST /"] = it }
            val activity = share(if (response == null) "no link here" else "https://shop.example/a")
            waitFor("Sorry, something went wrong, please try again later.")
            compose.onNodeWithText("Exit").performClick()
            assertTrue(case, activity.isFinishing)
            closeAll()
        }
    }

    @Test
    fun shareAndCopyAreReportedToSegment() {
        val tracked = CopyOnWriteArrayList<TrackEvent>()
        app.analytics.add(object : EventPlugin {
            override val type = Plugin.Type.Before
            override lateinit var analytics: Analytics
            override fun track(payload: TrackEvent): BaseEvent {
                tracked += payload
                return payload
            }
        })
        signIn(AuthenticationState(jwt(expiresIn = 3600), "refresh-1"))
        api.graphql(linkResponse())
        share("https://shop.example/a or https://other.example/b")
        waitFor("Copy Link")
        compose.onNodeWithText("Copy Link").performClick()
        compose.waitUntil(10_000) { tracked.size == 2 }
        val (shared, copied) = tracked
        assertEquals(SegmentEvents.CONTENT_SHARED, shared.event)
        assertEquals(Json.parseToJsonElement("""{"identifiedUrls":["https://shop.example/a","https://other.example/b"],
            "selectedUrl":"https://shop.example/a","origin":"mobile-share-extension"}"""), shared.properties)
        assertEquals(SegmentEvents.COPY_LINK, copied.event)
        assertEquals(Json.parseToJsonElement("""{"affiliateLink":{"id":"link-1","link":"https://short.example/x1"},
            "brand":{"id":"brand-1","name":"Shop Co"},"origin":"mobile-share-extension"}"""), copied.properties)
    }
}
