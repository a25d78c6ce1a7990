/*
 * Decodes image bytes, mirrors them left to right, then applies the EXIF rotation, and re-encodes
 * the result.
 */
package com.obdenex.utils

import android.graphics.Bitmap
import android.graphics.Matrix
import com.dradavel.ciara.model.ExifInterface
import java.io.ByteArrayInputStream

object ImageUtils {
    fun reverseHorizontal(byteArray: ByteArray):ByteArray{
        val bInput = FileUtil.BytesToBimap(byteArray)
        val matrix = Matrix()
        // preScale puts the mirror before the postRotate steps below.
        matrix.preScale(-1f, 1f)
        val exif = ExifInterface(ByteArrayInputStream(byteArray))
        val orientation = exif.getAttributeInt("Orientation", 1)
        // EXIF orientations 6, 3 and 8 rotate by 90, 180 and 270 degrees; any other value,
        // including the default 1, gets the mirror only.
        when (orientation) {
            6 ->{
                matrix.postRotate(90f);
            }
            3 ->{
                matrix.postRotate(180f)
            }
            8 ->{
                matrix.postRotate(270f)
            }
        }
        // For 90 and 270 degree turns, the output's width and height are swapped.
        val bOutput = Bitmap.createBitmap(bInput, 0, 0, bInput.width, bInput.height, matrix, false)
        return FileUtil.BitmapToBytes(bOutput)
    }

}
