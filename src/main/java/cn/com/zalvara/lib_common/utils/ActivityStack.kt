/*
 * Tracks the activities that callers push and remove, and finishes them by instance or by class.
 * finishActivity both drops the activity from the list and calls finish on it.
 */
package cn.com.zalvara.lib_common.utils

import android.app.Activity
import java.util.LinkedList

/**
 * The activities that are open, oldest first.
 */
object ActivityStack {

    private val activities = LinkedList<Activity>()

    fun init() {
        activities.clear()
    }

    fun pushActivity(activity: Activity) {
        activities.add(activity)
    }

    fun removeActivity(clazz: Class<*>) {
        // Matches the exact runtime class only, so subclasses of clazz stay in the list.
        activities.removeAll { it.javaClass == clazz }
    }

    fun finishActivity(activity: Activity?) {
        activity ?: return
        activities.remove(activity)
        activity.finish()
    }

    /** Finishes every activity but those of [clazz]. */
    fun retainActivity(clazz: Class<*>) {
        // filter first copies the matches into a new list, so finishActivity can remove entries
        // from activities without disturbing this iteration.
        activities.filter { it.javaClass != clazz }.forEach { finishActivity(it) }
    }

    fun finishActivities(vararg classes: Class<*>) {
        activities.filter { it.javaClass in classes }.forEach { finishActivity(it) }
    }
}
