package com.dradavel.ciara.signature;

import android.graphics.Bitmap;

public class SignatureUtils {
    static {
        // Runs on first use of the class; a missing library throws UnsatisfiedLinkError.
        System.loadLibrary("ciara-signature");
    }

    public static native boolean isGoodSign(Bitmap bitmap);
}
