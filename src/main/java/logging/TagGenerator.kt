/*
 * Contract for building a string tag for a fragment, with its manager, or for an activity, each
 * together with a Bundle.
 */
package logging

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

interface TagGenerator {
    fun generateTag(fragmentManager: FragmentManager, fragment: Fragment, bundle: Bundle): String


    fun generateActivityTag(activity: Activity, bundle: Bundle): String
}
