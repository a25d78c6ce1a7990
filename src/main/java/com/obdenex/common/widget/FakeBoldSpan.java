/*
 * Character span that turns on fake bold on the paint each time the text it covers is drawn,
 * leaving the typeface unchanged.
 */
package com.obdenex.common.widget;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public class FakeBoldSpan extends CharacterStyle {
    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setFakeBoldText(true);
    }
}
