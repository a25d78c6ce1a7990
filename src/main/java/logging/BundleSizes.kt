/*
 * Measures the parcelled byte size of Bundles and Parcelables by writing each into a pooled Parcel
 * and reading dataSize. buildSizeTree uses this to split a bundle's size by key.
 */
package logging

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

/**
 * The finally block recycles the Parcel even when writing throws.
 */
fun measureBundleSize(bundle: Bundle): Int {
    val p = Parcel.obtain()
    try {
        p.writeBundle(bundle)
        return p.dataSize()
    } finally {
        p.recycle()
    }
}

fun measureParcelableSize(parcelable: Parcelable): Int {
    val p = Parcel.obtain()
    try {
        p.writeParcelable(parcelable, 0)
        return p.dataSize()
    } finally {
        p.recycle()
    }
}

/**
 * Each key's size is the drop in total size when it is removed. Example: 400 bytes before and 300
 * after removing "a" gives "a" 100.
 */
fun buildSizeTree(bundle: Bundle): SizeTree {
    val subTrees = ArrayList<SizeTree>(bundle.size())
    // The loop goes over the copy's keys because the original bundle shrinks inside it, and the
    // finally block restores every value from the copy.
    val copy = Bundle(bundle)
    try {
        var newSize = measureBundleSize(bundle)
        for (key in copy.keySet()) {
            bundle.remove(key)
            val sizeWithoutKey = measureBundleSize(bundle)
            subTrees.add(SizeTree(key, newSize - sizeWithoutKey, emptyList()))
            newSize = sizeWithoutKey
        }
    } finally {
        // Re-add all original values to the bundle
        bundle.putAll(copy)
    }
    // The identity hash code tells different bundle instances apart in the root node's name.
    val bundleClassName = "Bundle" + System.identityHashCode(bundle)
    return SizeTree(bundleClassName, measureBundleSize(bundle), subTrees)
}
