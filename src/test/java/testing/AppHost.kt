package testing

import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onRoot
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import ch.torvovio.plexcompanion.mobile.android.ApplicationBase
import ch.torvovio.plexcompanion.mobile.android.ui.activity.MainActivity
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import server.StandInServer

/**
 * What the host gives the app in tests and at the start: the stand-in server the "server.url" setting points at,
 * WorkManager with the application's own worker factory, and MainActivity launched as the launcher does.
 */
class AppHost(private val port: Int = 0) : ExternalResource() {
    val server = StandInServer()
    val application: ApplicationBase get() = ApplicationProvider.getApplicationContext()

    public override fun before() {
        System.setProperty("server.url", "http://127.0.0.1:${server.start(port)}")
        WorkManagerTestInitHelper.initializeTestWorkManager(
            application,
            Configuration.Builder().setWorkerFactory(application.workerFactory).setExecutor(SynchronousExecutor()).build(),
        )
        online.start()
    }

    @Volatile
    private var running = true

    /** The device is online: work waiting for the network gets it. */
    private val online = Thread {
        val workManager = WorkManager.getInstance(application)
        val driver = WorkManagerTestInitHelper.getTestDriver(application)!!
        while (running) {
            workManager.getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get()
                .forEach { driver.setAllConstraintsMet(it.id) }
            Thread.sleep(50)
        }
    }.apply { isDaemon = true }

    public override fun after() {
        running = false
        online.join()
        server.stop()
        System.clearProperty("server.url")
    }

    /** The user's answer to the notification permission request. */
    fun grantNotifications() = shadowOf(application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

    fun launch(): ActivityScenario<MainActivity> = ActivityScenario.launch(MainActivity::class.java)

    /** The user's answer in the system dialog to the activity's last permission request. */
    fun answerPermissionRequest(scenario: ActivityScenario<MainActivity>, granted: Boolean) = scenario.onActivity { activity ->
        val request = shadowOf(activity).lastRequestedPermission
        if (granted) shadowOf(application).grantPermissions(*request.requestedPermissions)
        // After a first denial the system asks the app to show its rationale.
        else request.requestedPermissions.forEach { shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(it, true) }
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
    }
}

/** Logs in through the login screen's own form, once it shows. */
fun ComposeTestRule.logIn(username: String, password: String) {
    awaitText("Username")
    onAllNodesWithText("Username")[0].performTextInput(username)
    onAllNodesWithText("Password")[0].performTextInput(password)
    onAllNodes(hasText("Login") and hasClickAction())[0].performClick()
}

/** Waits until some node shows [text]. */
fun ComposeTestRule.awaitText(text: String, timeoutMillis: Long = 20_000) =
    waitUntil(timeoutMillis) { onAllNodes(hasText(text, substring = true), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }

/** The texts the screen shows, one a line, in layout order. */
fun ComposeTestRule.screenText(): String {
    fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text) +
            node.children.flatMap(::texts)
    return texts(onRoot(useUnmergedTree = true).fetchSemanticsNode()).filter { it.isNotBlank() }.joinToString("\n")
}
