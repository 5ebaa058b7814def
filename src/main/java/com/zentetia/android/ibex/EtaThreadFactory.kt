package com.zentetia.android.ibex

import android.os.Process
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * Makes the threads of the app's shared background executor: numbered names and background
 * priority, so the work they do (database cleanup, caching) does not compete with the UI thread.
 */
class EtaThreadFactory : ThreadFactory {

    private val count = AtomicInteger(1)

    override fun newThread(runnable: Runnable): Thread {
        return Thread({
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
            runnable.run()
        }, "EtaThread-" + count.getAndIncrement())
    }
}
