package com.evneto.photal;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Look of the picker screen (title bar, status bar, background, grid spacing) and how picked
 * files are returned (a FileProvider URI when enabled).
 */
public class TitleBarBuilder {

    final Context context;
    int titleBarColor = Color.WHITE;
    int statusBarColor = Color.BLACK;
    int backgroundColor = Color.WHITE;
    float titleTextSize;
    int titleTextColor = Color.BLACK;
    int backIcon;
    int[] backIconPadding = new int[4];
    int menuTextColor = Color.BLACK;
    int hintTextColor = Color.GRAY;
    RecyclerView.ItemDecoration itemDecoration;
    String fileProviderAuthority;
    boolean fileProviderEnabled;

    public TitleBarBuilder(Context context) {
        this.context = context.getApplicationContext();
        this.titleTextSize = 18 * context.getResources().getDisplayMetrics().scaledDensity;
    }

    public void setTitleBarColor(int color) {
        titleBarColor = color;
    }

    public void setStatusBarColor(int color) {
        statusBarColor = color;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    public void setTitleTextSize(@DimenRes int dimenRes) {
        titleTextSize = context.getResources().getDimension(dimenRes);
    }

    public void setTitleTextColor(int color) {
        titleTextColor = color;
    }

    public void setBackIcon(@DrawableRes int drawableRes) {
        backIcon = drawableRes;
    }

    public void setBackIconPadding(int left, int top, int right, int bottom) {
        backIconPadding = new int[]{left, top, right, bottom};
    }

    public void setMenuTextColor(int color) {
        menuTextColor = color;
    }

    /**
     * Colour of the text shown when there is no picture.
     */
    public void setHintTextColor(int color) {
        hintTextColor = color;
    }

    public void setItemDecoration(RecyclerView.ItemDecoration decoration) {
        itemDecoration = decoration;
    }

    public void setFileProviderAuthority(String authority) {
        fileProviderAuthority = authority;
    }

    public void setFileProviderEnabled(boolean enabled) {
        fileProviderEnabled = enabled;
    }
}
