/*
 * Runs background work on a shared thread pool whose queued tasks are ordered by an integer
 * priority, higher first, and which can be paused and resumed. Every execute overload wraps its
 * task in a PriorityRunnable, so the queue can compare tasks and afterExecute can log their
 * priority. pause sets a flag under the lock; workers check it before each task and wait on the
 * shared condition until resume clears it. Callable splits a task into main-thread callbacks
 * around a pool-thread body.
 */
package cn.com.zalvara.lib_common.utils

import android.os.Handler
import android.os.Looper
import android.util.Log
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock

object HlExecutor {
    private const val TAG = "HlExecutor"
    private var pause = false
    private val hlThreadPoolExecutor: ThreadPoolExecutor
    val lock = ReentrantLock()
    private val mHandler: Handler = Handler(Looper.getMainLooper())
    lateinit var condition: Condition

    init {
        condition = lock.newCondition()

        //获取当前设备CPU数量
        val cpuCount = Runtime.getRuntime().availableProcessors()
        val keepAliveSeconds = 30L
        // Ordering applies only to queued tasks; a task given straight to a newly started core
        // thread skips the queue.
        val workQueue = PriorityBlockingQueue<Runnable>()
        val threadFactory = object : ThreadFactory {
            private val mCount = AtomicLong()
            override fun newThread(runnable: Runnable): Thread {
                val thread = Thread(runnable)
                // Threads are named hl-executor-0, hl-executor-1 and so on; the atomic counter
                // keeps names distinct.
                thread.name = "hl-executor-" + mCount.getAndIncrement()
                return thread
            }
        }

        hlThreadPoolExecutor =
            object : ThreadPoolExecutor(
                cpuCount + 1,
                cpuCount * 2 + 1,
                keepAliveSeconds,
                TimeUnit.SECONDS,
                workQueue,
                threadFactory
            ) {
                // Runs on the worker thread. While paused, the worker blocks here until resume()
                // signals, then runs its task. The flag is read again under the lock, so a resume
                // that comes before the await is not missed.
                override fun beforeExecute(t: Thread, r: Runnable) {
                    if (pause) {
                        lock.lock()
                        try {
                            while (pause) condition.await()
                        } finally {
                            lock.unlock()
                        }
                    }
                }

                override fun afterExecute(r: Runnable, t: Throwable?) {
                    // The cast holds because every execute overload submits a PriorityRunnable.
                    Log.e(TAG, "已执行完任务的优先级是${(r as PriorityRunnable).priority}")
                }
            }
    }

    fun execute(priority: Int, runnable: Runnable) {
        hlThreadPoolExecutor.execute(PriorityRunnable(priority, runnable))
    }

    fun execute(priority: Int, runnable: Callable<*>) {
        hlThreadPoolExecutor.execute(PriorityRunnable(priority, runnable))
    }

    /**
     * Without a priority, tasks get 0 and run after any queued task with a positive priority.
     */
    fun execute(runnable: Callable<*>) {
        execute(0, runnable)
    }

    fun execute(runnable: Runnable) {
        execute(0, runnable)
    }


    @Synchronized
    fun pause() {
        lock.lock()
        try {
            pause = true
        } finally {
            lock.unlock()
        }
        Log.e(TAG, "HlExecutor is paused")
    }

    @Synchronized
    fun resume() {
        lock.lock()
        try {
            // Woken workers cannot continue until this lock is released, and by then pause is
            // false, so their while loop exits.
            condition.signalAll()
            pause = false
        } finally {
            lock.unlock()
        }
        Log.e(TAG, "HlExecutor is resumed")
    }

    class PriorityRunnable(val priority: Int, val runnable: Runnable) :
        Runnable, Comparable<PriorityRunnable> {
        override fun run() {
            runnable.run()
        }

        /**
         * Reversed so the larger priority leaves the queue first: with 5 and 1 queued, 5 against 1
         * gives -1, so the 5 task runs first; equal priorities have no set order.
         */
        override fun compareTo(other: PriorityRunnable) =
            when {
                priority < other.priority -> 1
                priority > other.priority -> -1
                else -> 0
            }
    }

    abstract class Callable<T> : Runnable {
        override fun run() {
            // onPrepare and onCompleted are posted to the main looper, while onBackground runs at
            // once on the pool thread without waiting for onPrepare.
            mHandler.post { onPrepare() }
            val t = onBackground()
            mHandler.post { onCompleted(t) }
        }

        open fun onPrepare() {

        }

        abstract fun onBackground(): T
        abstract fun onCompleted(data: T)
    }
}
