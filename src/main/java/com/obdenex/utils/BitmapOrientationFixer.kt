/*
 * Decodes the photo bytes into a Bitmap, mirrors it horizontally, rotates it by the EXIF
 * orientation read from the same bytes, and encodes the result back into bytes.
 */
package com.obdenex.utils

import android.graphics.Bitmap
import android.graphics.Matrix
import com.dradavel.ciara.model.ExifInterface
import java.io.ByteArrayInputStream

/**
 * bitmap方向修复
 */
object BitmapOrientationFixer {

    /**
     * 修复照片方向问题，首先将字节数组转换为Bitmap，然后根据原始图片的EXIF中的方向信息进行方向调整，并最终转换回字节数组返回修复后的照片。
     */
    fun fixOrientation(byteArray: ByteArray): ByteArray {
        val bitmap: Bitmap = FileHelper.bytesToBitmap(byteArray)

        // preScale puts the mirror first and postRotate adds the rotation after it, so a tag of 6
        // gives an image that is flipped and then turned 90 degrees.
        val matrix = Matrix()
        //  x轴反转
        matrix.preScale(-1f, 1f)
        // 尝试读取照片的方向信息
        val exifInterface =
            ExifInterface(ByteArrayInputStream(byteArray))
        // A missing tag reads as 1 and falls to the else branch, so the image is only mirrored.
        val orientation = exifInterface.getAttributeInt("Orientation", 1)
        // EXIF 方向值：6 顺时针90度，3 旋转180度，8 顺时针270度
        when (orientation) {
            6 -> matrix.postRotate(90f)

            3 -> matrix.postRotate(180f)

            8 -> matrix.postRotate(270f)
            else -> {}
        }

        // 创建旋转后的Bitmap
        val rotatedBitmap = Bitmap.createBitmap(
            bitmap,
            0,
            0,
            bitmap.getWidth(),
            bitmap.getHeight(),
            matrix,
            false
        )
        return FileHelper.BitmapToBytes(rotatedBitmap)
    }
}
