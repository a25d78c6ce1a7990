package com.obdenex.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QrCodeUtils {

    /**
     * @param content   二维码要显示的内容
     * @param widthPix  画布的宽
     * @param heightPix 画布的高
     */
    public static @Nullable
    Bitmap createQrBitmap(String content, int widthPix, int heightPix) {
        // Defaults are UTF-8 encoding, the highest error correction level "H", a margin of "1",
        // and black modules on a white background.
        return createQrBitmapWithOptions(content, widthPix, heightPix,
                "UTF-8", //字符编码 UTF-8
                "H",  //容错级别 L 容错等级 H 最高
                "1", // 边框大小
                Color.BLACK, // 二维码部分颜色
                Color.WHITE // 画布背景颜色
        );
    }

    /**
     * @param content                  二维码要显示的内容
     * @param widthPix                 画布的宽
     * @param heightPix                画布的高
     * @param characterSet             生成二维码的编码
     * @param errorCorrectionLevel     纠错等级
     * @param margin                   边框
     * @param forCode                  二维码颜色
     * @param backCode                 背景颜色
     */
    public static @Nullable
    Bitmap createQrBitmapWithOptions(String content, int widthPix, int heightPix, @Nullable String characterSet, @Nullable String errorCorrectionLevel, @Nullable String margin, @ColorInt int forCode, @ColorInt int backCode) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }

        int qrImageWidth = widthPix;
        int qrImageHeight = heightPix;

        // Zero or negative sizes are rejected here, since a bitmap cannot be created from them.
        if (qrImageWidth <= 0 || qrImageHeight <= 0) {
            return null;
        }

        try {
            // 配置参数
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();
            // Each hint is added only when it is non-empty, so a null or "" option leaves the
            // encoder's default in place.
            if (!TextUtils.isEmpty(characterSet)) {
                hints.put(EncodeHintType.CHARACTER_SET, characterSet);
            }
            if (!TextUtils.isEmpty(errorCorrectionLevel)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLevel);
            }
            if (!TextUtils.isEmpty(margin)) {
                hints.put(EncodeHintType.MARGIN, margin);
            }

            // 生成二维码矩阵信息
            BitMatrix matrix = new QRCodeWriter().encode(content,
                    BarcodeFormat.QR_CODE, qrImageWidth, qrImageHeight, hints);

            // 创建像素数组
            int[] pixels = new int[qrImageWidth * qrImageHeight];
            // 按照二维码的算法 逐个生成二维码的图片
            // 两个for循环是图片横列扫描的结果
            for (int y = 0; y < qrImageHeight; y++) {
                for (int x = 0; x < qrImageWidth; x++) {
                    if (matrix.get(x, y)) {
                        // Pixels are stored row by row at index y * width + x. For example, with
                        // width 200, the pixel at x=3, y=2 goes to index 403.
                        pixels[y * qrImageWidth + x] = forCode;
                    } else {
                        pixels[y * qrImageWidth + x] = backCode;
                    }
                }
            }

            // 生成二维码图片的格式，使用ARGB_8888
            Bitmap bitmap = Bitmap.createBitmap(qrImageWidth, qrImageHeight, Bitmap.Config.ARGB_8888);
            // The stride equals the width because the rows in the array are packed without
            // padding.
            bitmap.setPixels(pixels, 0, qrImageWidth, 0, 0, qrImageWidth, qrImageHeight);
            return bitmap;
        } catch (WriterException e) {
            // Only WriterException is caught; the content is logged and the method returns null.
            e.printStackTrace();
            TaskUtils.writeTaskLog("二维码生成失败" + content);
        }

        return null;
    }
}
