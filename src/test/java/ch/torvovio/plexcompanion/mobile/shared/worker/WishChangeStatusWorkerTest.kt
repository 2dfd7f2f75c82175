/*
 * Runs WishChangeStatusWorker by hand against a StandInServer, with its dependencies taken from
 * one Install. changeState enqueues unique work whose input is stored under the request id.
 * Running the worker with that id reads the input, and any other id finds none. The server URL
 * property and the test WorkManager are set before the Install is built.
 */
package ch.torvovio.plexcompanion.mobile.shared.worker

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import app.di2.Install
import app.model.DownloadStatus
import app.prefs.PreferenceStore
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.Catalogue
import server.StandInServer
import server.WishType
import worker.WorkerInputStore

/** The worker's input (stored under its request id by WishRepository.changeState) and its failure path. */
@RunWith(RobolectricTestRunner::class)
class WishChangeStatusWorkerTest {
    private val server = StandInServer()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var ann: Install

    @Before
    fun start() {
        System.setProperty("server.url", "http://127.0.0.1:${server.start()}")
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        ann = Install(context)
    }

    @After
    fun stop() {
        ann.close()
        server.stop()
        System.clearProperty("server.url")
    }

    /**
     * The builder gives the worker the requested id, and the factory supplies a WorkerInputStore
     * plus ann's repository and API.
     */
    private fun runWorker(id: UUID): ListenableWorker.Result = runBlocking {
        TestListenableWorkerBuilder<WishChangeStatusWorker>(context).setId(id).setWorkerFactory(object : WorkerFactory() {
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
                WishChangeStatusWorker(appContext, workerParameters, WorkerInputStore(appContext, PreferenceStore(appContext)), ann.wishRepository, ann.wishApi)
        }).build().doWork()
    }

    @Test
    fun withoutStoredInputTheWorkFails() {
        // A random id has no stored input, so the work fails.
        assertEquals(ListenableWorker.Result.failure(), runWorker(UUID.randomUUID()))
    }

    @Test
    fun aSecondChangeWaitsForTheFirstInsteadOfCancellingIt() = runBlocking {
        ann.wishRepository.changeState(setOf("first"), DownloadStatus.DONE)
        ann.wishRepository.changeState(setOf("second"), DownloadStatus.UNAVAILABLE)
        // WorkInfo states sort by enum order, with ENQUEUED before BLOCKED. The second request is
        // appended behind the first and stays blocked instead of replacing it.
        val requests = WorkManager.getInstance(context).getWorkInfosForUniqueWork(WishChangeStatusWorker::class.qualifiedName + "_oneTime").get()
        assertEquals(listOf(WorkInfo.State.ENQUEUED, WorkInfo.State.BLOCKED), requests.map { it.state }.sorted())
    }

    @Test
    fun aChangeTheServerRefusesFailsTheWorkAfterFetchingTheWishesAgain() = runBlocking {
        ann.authRepository.register("ann", "Ann", "Smith", "secret")
        val guid = UUID.randomUUID().toString()
        // The wish is placed straight in the store as ann, with a fresh guid and the first popular
        // movie.
        server.store.placeWish(server.store.authenticate("Bearer " + ann.authRepository.provideAccessToken()), guid, Catalogue.load().popularMovies().first().id, WishType.REQUEST)

        ann.wishRepository.changeState(setOf(guid), DownloadStatus.DONE)
        // single(): only this test's one change was enqueued under the unique name.
        val request = WorkManager.getInstance(context).getWorkInfosForUniqueWork(WishChangeStatusWorker::class.qualifiedName + "_oneTime").get().single()

        // A plain user may not change wish states: the server answers 403.
        assertEquals(ListenableWorker.Result.failure(), runWorker(request.id))
        // The worker fetched the wishes again after the refusal, so the local state is still
        // PENDING rather than DONE.
        assertEquals(DownloadStatus.PENDING, ann.wishRepository.observeAllWishes(20, 0).first().single().wishState)
    }
}
