package com.gu.toolargetool

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import logging.LogcatLogger
import logging.Logger2
import logging.SizeTree

/**
 * Logs how many bytes each activity and fragment writes into its saved-state Bundle, key by key,
 * so that state near the Binder transaction limit can be found. Started once, from the
 * Application.
 */
object TooLargeTool {

    private var activityCallbacks: Application.ActivityLifecycleCallbacks? = null

    @JvmStatic
    fun startLogging(application: Application) {
        if (activityCallbacks != null) return
        val logger: Logger2 = LogcatLogger()
        val fragmentCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentSaveInstanceState(fm: FragmentManager, f: Fragment, outState: Bundle) {
                logSize(logger, f.javaClass.simpleName, outState)
            }
        }
        val callbacks = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (activity is FragmentActivity) {
                    activity.supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, true)
                }
            }

            // Runs after the activity's own onSaveInstanceState, so the Bundle is complete here.
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                logSize(logger, activity.javaClass.simpleName, outState)
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivityDestroyed(activity: Activity) {}
        }
        activityCallbacks = callbacks
        application.registerActivityLifecycleCallbacks(callbacks)
    }

    private fun logSize(logger: Logger2, owner: String, bundle: Bundle) {
        try {
            val tree = sizeTreeFromBundle(bundle)
            val sb = StringBuilder("$owner.onSaveInstanceState wrote: ${tree.totalSize} bytes")
            for (sub in tree.subTrees) {
                sb.append("\n* ").append(sub.key).append(" = ").append(sub.totalSize).append(" bytes")
            }
            logger.log(sb.toString())
        } catch (e: Exception) {
            logger.logException(e)
        }
    }
}

/**
 * Analyses the sizes of Bundle entries. This is done by temporarily
 * removing values from the bundle in order to work out their contribution to the parcel size, and
 * then putting them back. Note: This will not work 100% of the time if there are multiple
 * references to the same object. In this case, removing one of them may not reduce the parcel size,
 * and it will be marked as having size 0.
 */
fun sizeTreeFromBundle(bundle: Bundle): SizeTree {
    val results = ArrayList<SizeTree>(bundle.size())
    // The copy lets the finally block restore every entry, even if sizing throws partway.
    val originalItems = Bundle(bundle)
    try {
        var baseSize = sizeAsParcel(bundle)
        for (key in originalItems.keySet()) {
            bundle.remove(key)
            val previousSize = baseSize
            baseSize = sizeAsParcel(bundle)

            // An entry's size is how much the parcel shrinks when it is removed. For example, 1200
            // down to 900 bytes gives 300.
            val sizeDiff = previousSize - baseSize
            results += SizeTree(key, sizeDiff, emptyList())
        }
    } finally {
        bundle.putAll(originalItems)
    }
    // Measured after restoring, so this is the full bundle's size.
    return SizeTree("Bundle${System.identityHashCode(bundle)}", sizeAsParcel(bundle), results)
}

fun sizeAsParcel(bundle: Bundle): Int {
    val parcel = Parcel.obtain()
    try {
        parcel.writeBundle(bundle)
        return parcel.dataSize()
    } finally {
        // Recycled in finally so the pooled parcel is returned even if writing throws.
        parcel.recycle()
    }
}

fun sizeAsParcel(parcelable: Parcelable): Int {
    val parcel = Parcel.obtain()
    try {
        parcel.writeParcelable(parcelable, 0)
        return parcel.dataSize()
    } finally {
        parcel.recycle()
    }
}
