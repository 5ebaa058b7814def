package com.zentetia.android.ibex

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garneLor.keystore.AndroidKeyStoreStandIn
import com.zentetia.android.ibex.application.App
import com.zentetia.android.ibex.database.EtaDb
import com.zentetia.android.ibex.network.TokenManager
import java.time.Duration
import org.junit.After
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * What the tests share: the stand-in server, the app, and starting activities the way Android does.
 */
abstract class AppTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            StubServer.port
            // The device's key store, which the encrypted preferences need and Robolectric lacks.
            AndroidKeyStoreStandIn.install()
        }
    }

    val app: App get() = RuntimeEnvironment.getApplication() as App

    /** The activities the test started, destroyed after it. */
    protected val started = mutableListOf<ActivityController<*>>()

    /**
     * Ends the test's app as Android ends a process: its activities go (and their view models leave
     * the SDK's process-wide event bus), and so do the session and the database kept in statics, which
     * would otherwise reach the next test's app. The device is back in Copenhagen.
     */
    @After
    fun endTheProcess() {
        started.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        TokenManager.xToken = ""
        EtaDb::class.java.getDeclaredField("mEtaDb").apply { isAccessible = true }.set(null, null)
        DeviceShadows.location = DeviceShadows.at(55.6761, 12.5683)
    }

    /** Runs the main looper's clock on, for animations and delayed posts. */
    fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Runs the main looper until [done] holds, letting the background work of the app go on. */
    fun waitUntil(what: String, timeoutMs: Long = 20_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** Starts the launcher activity and then each activity it starts, returning the one left running. */
    fun launch(intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!): Activity {
        var activity: Activity = start(intent)
        while (true) {
            val next = shadowOf(app).nextStartedActivity ?: return activity
            activity = start(next)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().also { started.add(it) }.get()
    }

    /** The texts shown in [view], in layout order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
