package start

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import testing.AppHost
import testing.screenText

/**
 * The start (README): the stand-in server on this machine, then the app in Robolectric, its host, as a user
 * opens it the first time and allows notifications. Prints the text of each screen it shows. Not a test: the
 * default test run leaves it out; `-Dtest=AppStart` runs it.
 */
@RunWith(AndroidJUnit4::class)
class AppStart {
    private val host = AppHost(port = Integer.getInteger("server.port", 0))
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(host).around(compose)

    @Test
    fun start() {
        println("Stand-in server: ${System.getProperty("server.url")} (master / masterpass)")
        val scenario = host.launch()
        var shown = ""
        val until = System.currentTimeMillis() + Integer.getInteger("start.seconds", 8) * 1000L
        while (System.currentTimeMillis() < until) {
            compose.waitForIdle()
            val text = compose.screenText()
            if (text.isNotEmpty() && text != shown) {
                println("---- screen ----\n$text")
                shown = text
                if ("Continue" in text) {
                    compose.onNodeWithText("Continue").performClick()
                    host.answerPermissionRequest(scenario, granted = true)
                }
            }
            Thread.sleep(200)
        }
    }
}
