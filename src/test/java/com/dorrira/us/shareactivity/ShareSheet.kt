package com.dorrira.us.shareactivity

import android.content.ClipboardManager
import android.graphics.Bitmap
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.dorrira.us.shareactivity.utility.AuthenticationState
import com.dorrira.us.stubs.StandInApi
import java.io.File
import java.util.UUID
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Stands in for Android delivering a share, for a person to try the sheet by hand against the
 * stand-in API of stubs/api; left out of the test run. See the README:
 *   mvn -B test -Dtest=ShareSheet -Dshare.text="…" [-Dshare.signedIn=false] [-Dshare.dark=true] [-Dshare.tap="Copy Link"]
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareSheet {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun share() {
        val refreshToken = "refresh-" + UUID.randomUUID()
        val api = StandInApi(mapOf(refreshToken to "user-1"))
        routeTo(api.server)
        if (System.getProperty("share.signedIn", "true").toBoolean()) {
            signIn(AuthenticationState(api.issueAccessToken("user-1", expiresIn = -60), refreshToken))
        }
        val dark = System.getProperty("share.dark", "false").toBoolean()
        RuntimeEnvironment.setQualifiers("w360dp-h640dp-${if (dark) "night" else "notnight"}-xhdpi")
        lateinit var activity: ShareActivity
        ActivityScenario.launch<ShareActivity>(shareIntent(System.getProperty("share.text", ""))).onActivity { activity = it }
        compose.waitUntil(20_000) {
            compose.onAllNodesWithContentDescription("Loading Indicator").fetchSemanticsNodes().isEmpty()
        }
        printScreen(activity, "shown")
        val tap = System.getProperty("share.tap") ?: return
        compose.mainClock.autoAdvance = false
        compose.onNode(hasText(tap) or hasContentDescription(tap)).performClick()
        compose.mainClock.advanceTimeBy(100)
        printScreen(activity, "after tapping \"$tap\"")
        println("clipboard: ${app.getSystemService(ClipboardManager::class.java)!!.primaryClip?.getItemAt(0)?.text}")
        println("started activity: ${shadowOf(activity).nextStartedActivity}")
        println("ShareActivity finished: ${activity.isFinishing}")
        compose.mainClock.autoAdvance = true
    }

    private fun printScreen(activity: ShareActivity, moment: String) {
        val nodes = compose.onAllNodes(hasText("", substring = true) or hasContentDescription("", substring = true), useUnmergedTree = true)
        val texts = nodes.fetchSemanticsNodes().flatMap { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().map { "[$it]" }
        }
        println("screen $moment: ${texts.joinToString(" | ")}")
        val file = File("target/share-sheet-${System.currentTimeMillis()}.png").absoluteFile
        file.outputStream().use { drawScreen(activity).compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: $file")
    }
}
