/*
 * Shows a swipeable guide of three bundled images in a ViewPager and closes when the last image is
 * tapped or Back is pressed. The pager adapter creates each page as a full-size, center-cropped
 * ImageView, loads its drawable through Universal Image Loader, and adds it to the pager, removing
 * it again when the pager destroys that page.
 */
package com.obdenex.controller;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obdenex.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class MyHelpActivity extends BaseActivity {
	
    /**
     * Page count and order come from this array.
     */
    private static final int[] IMAGE_GUIDE = new int[] {
    	R.drawable.image_guide1,R.drawable.image_guide2,R.drawable.image_guide3
    };
	
	private ViewPager mViewPager;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_help);
		
		mViewPager = (ViewPager) findViewById(R.id.viewpager);
		// mAdapter is a field initializer, so it already exists when onCreate runs.
		mViewPager.setAdapter(mAdapter);
		mViewPager.setVisibility(View.VISIBLE);
	}
	private PagerAdapter mAdapter = new PagerAdapter() {
		
		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
		
		@Override
		public int getCount() {
			return IMAGE_GUIDE.length;
		}
		
		@Override
		public Object instantiateItem(View container, int position) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT);
			ImageView image = new ImageView(mContext);
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			image.setLayoutParams(params);
			
			ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(mContext));
			ImageLoader.getInstance().displayImage("drawable://" + IMAGE_GUIDE[position], image);
			
			((ViewPager) container).addView(image, 0);
			// Only the last page gets a click handler that closes the guide.
			if (position == IMAGE_GUIDE.length-1) {
				image.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						NBSEventTrace.onClickEvent(v);
						finish();
					}
				});
			}
			return image;
		}
		
		// Removes the page view that instantiateItem returned, matching isViewFromObject's
		// identity test.
		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((View)object);
		}
	};

	/**
	 * Back simply closes the guide.
	 */
	@Override
	public void onBackPressed() {
		finish();
	}

	
}
