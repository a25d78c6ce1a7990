package com.gu.toolargetool

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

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
