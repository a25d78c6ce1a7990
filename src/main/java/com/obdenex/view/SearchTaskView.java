/*
 * Draws a centered background image and, over it, a second image that spins while searching. Both
 * bitmaps are decoded lazily on the first onDraw and scaled to the view's size, 80 percent for the
 * background and 100 percent for the foreground. While isSearching is true, each draw rotates the
 * foreground 5 degrees further and calls invalidate, so drawing repeats continuously; setSearching
 * stops or restarts it and resets the angle.
 */
package com.obdenex.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.obdenex.R;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

/**
 * 压单页面的搜索 显示View 显示一个圆
 */
public class SearchTaskView extends RelativeLayout {

	public static final String TAG = "SearchDevicesView";

	private static final float OFFSET = 5f;

	private Bitmap mBackgroudBitmap;
	private Bitmap mSearchingBitmap;

	/**
	 * Static, so the angle is shared by every instance, and setSearching on any one resets it for
	 * all.
	 */
	private static float mOffset = 0f;

	private boolean isSearching = true;
	private Context context;

	public SearchTaskView(Context context) {
		super(context);
		this.context = context;
	}

	public SearchTaskView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public SearchTaskView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	public boolean isSearching() {
		return isSearching;
	}

	public void setSearching(boolean isSearching) {
		this.isSearching = isSearching;
		mOffset = 0f;
		invalidate();
	}
	
	/**
	 * 加载位图
	 */
	private void initBitmap() {
		// Once set, the bitmaps are kept, so they keep the size of the first draw even if the view
		// is later resized.
		if (mBackgroudBitmap == null) {
			mBackgroudBitmap = getBitmap(R.drawable.image_task_wait1, 0.8f);
		}

		if (mSearchingBitmap == null) {
			mSearchingBitmap = getBitmap(R.drawable.image_task_wait2, 1.0f);
		}
	}

	private Bitmap getBitmap(int resid, float zoom) {

		BitmapFactory.Options opts = new BitmapFactory.Options();
		Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(),
				resid, opts);
		// Scales to zoom times the view's current size, e.g. a 400x300 view with zoom 0.8 gives
		// 320x240; a zero zoom or a view not yet laid out leaves the resource at its decoded size.
		if (zoom != 0) {
			int width = (int) (getWidth() * zoom);
			int height = (int) (getHeight() * zoom);
			if (width <= 0 || height <= 0) {
				if(resid == R.drawable.image_task_wait1) {
					bitmap = NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.image_task_wait1);
				}else if(resid == R.drawable.image_task_wait2) {
					bitmap = NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.image_task_wait2);
				}else {
					bitmap = NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.image_task_wait2);
				}
			} else {
				bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
			}
		}
		return bitmap;
	}

	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		//初始化位图
		initBitmap();
		 
		// Centers the bitmap: a 400-wide view and a 320-wide bitmap give x = 200 - 160 = 40.
		canvas.drawBitmap(mBackgroudBitmap, getWidth() / 2
				- mBackgroudBitmap.getWidth() / 2, getHeight() / 2
				- mBackgroudBitmap.getHeight() / 2, null);

		
		if (isSearching) {
			//画布,canvas旋转固定角度。
			canvas.rotate(mOffset, getWidth() / 2, getHeight() / 2);
			canvas.drawBitmap(mSearchingBitmap, getWidth() / 2
					- mSearchingBitmap.getWidth() / 2, getHeight() / 2
					- mSearchingBitmap.getHeight() / 2, null);
			// Advances 5 degrees per draw, so a full turn takes 72 draws; the value keeps growing
			// and is not wrapped to 360.
			mOffset = mOffset + OFFSET;
		} else {
			canvas.drawBitmap(mSearchingBitmap, getWidth() / 2
					- mSearchingBitmap.getWidth() / 2, getHeight() / 2
					- mSearchingBitmap.getHeight() / 2, null);
		}

		if (isSearching) {
			invalidate();
		}
	}

}
