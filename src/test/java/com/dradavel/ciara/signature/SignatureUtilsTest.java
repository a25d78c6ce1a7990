package com.dradavel.ciara.signature;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 15 (signatures): the check that a drawn signature is good enough to upload. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // needs no start-up of the app
public class SignatureUtilsTest {

    private static Bitmap pad(int background) {
        Bitmap bitmap = Bitmap.createBitmap(300, 120, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(background);
        return bitmap;
    }

    /** A stroke from x0 to x1, three pixels thick, around row y. */
    private static Bitmap stroke(Bitmap bitmap, int x0, int x1, int y) {
        for (int x = x0; x < x1; x++) {
            for (int dy = -1; dy <= 1; dy++) {
                bitmap.setPixel(x, y + dy, Color.BLACK);
            }
        }
        return bitmap;
    }

    @Test
    public void aSignedPadPassesOnAWhiteOrATransparentBackground() {
        assertTrue(SignatureUtils.isGoodSign(stroke(pad(Color.WHITE), 40, 260, 60)));
        assertTrue(SignatureUtils.isGoodSign(stroke(pad(Color.TRANSPARENT), 40, 260, 60)));
    }

    @Test
    public void aBlankPadOrNoBitmapIsRejected() {
        assertFalse(SignatureUtils.isGoodSign(pad(Color.WHITE)));
        assertFalse(SignatureUtils.isGoodSign(null));
    }

    @Test
    public void aDotIsRejectedAsTooSmall() {
        // enough ink pixels for the ratio, but spanning less than a tenth of the pad either way
        Bitmap dot = pad(Color.WHITE);
        for (int x = 100; x < 110; x++) {
            for (int y = 50; y < 58; y++) {
                dot.setPixel(x, y, Color.BLACK);
            }
        }
        assertFalse(SignatureUtils.isGoodSign(dot));
    }
}
