/*
 * Prepares camera photos for upload and display. compressImage reads only the file's bounds,
 * decodes a downsampled bitmap, and can rotate it with rotateBitmapByDegree, whose angle
 * getBitmapDegree reads from EXIF. It can also stamp an address and the current time on it with
 * createWatermarkBitmap. It then lowers JPEG quality until the bytes are at most 150000 and passes
 * them to saveImage, which overwrites the source file. The other helpers crop a bitmap to a
 * circle, build timestamped file names and decode a file into a bitmap, with no state kept between
 * calls.
 */
package com.obdenex.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.Log;

import com.obdenex.controller.MyMainApplicaton;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** 
 * 照片工具类
 */
public class ImageUtil {

	/** 
	 * @param filePath 图片文件的路径
	 * @return 图片压缩到150k之后的，保存到SD卡的宽、高;失败时为0
	 */
	public static int[] compressImage(String filePath, String address, boolean iscreateWatermarkBitmap) {
		
		int[] imgPx = new int[2];
		try{
			BitmapFactory.Options newOpts = new BitmapFactory.Options();
			newOpts.inJustDecodeBounds = true;// 只读边,不读内容
			// With inJustDecodeBounds set, this decode only fills outWidth and outHeight and its
			// returned bitmap is discarded; the flag must be cleared before the second decode or
			// no pixels are read.
			Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeFile(filePath,newOpts);
			newOpts.inJustDecodeBounds = false;
			int w = newOpts.outWidth;		//获取图片的宽
			int h = newOpts.outHeight;		//获取图片的高
			// Swapping puts the shorter side in w and the longer in h, so landscape and portrait
			// photos of the same size get the same sample factor against the 480 by 800 target.
			if(w > h){
				int temp = w;
				w = h;
				h = temp;
			}
			float hh = 800f;// 分辨率设置为宽为480像素 高为800像素
			float ww = 480f;
			// Averages the two side ratios and truncates: a 4000x3000 photo gives w=3000, h=4000,
			// (6.25 + 5) / 2 = 5.625, so be is 5 and inSampleSize 6; a 400x600 photo gives be 0
			// and is decoded at full size.
			int be = (int)( ( w / ww + h / hh ) / 2 );
			newOpts.inSampleSize = be+1;// 2以上表示长宽均缩小为1/n,图像的大小将降为原来的1/(n*n)
			bitmap = NBSBitmapFactoryInstrumentation.decodeFile(filePath, newOpts);
			
			// An empty address falls back to the application's stored location address, and
			// createWatermarkBitmap substitutes placeholder text if that is empty too.
			if(iscreateWatermarkBitmap){
				bitmap = createWatermarkBitmap(bitmap, TextUtils.isEmpty(address) ? MyMainApplicaton.locationAddress : address);
			}
			
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
			long simple = 150000;// 150k
			int options = 100;

			// Quality steps 100, 90, 80 and so on, re-encoding the same bitmap each pass, so only
			// quality drops and the pixel size reported below stays the same.
			while ( baos.toByteArray().length  > simple) { 
				baos.reset();// 重置baos即清空baos
				options -= 10;// 如果不满意，则每次递减10%
				bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos); 
			}
			
			// imgPx stays {0, 0} if anything before this point throws, and {0, 0} is returned when
			// the write fails.
			imgPx[0] = bitmap.getWidth();
			imgPx[1] = bitmap.getHeight();			
			byte[] buffer = baos.toByteArray();
			// The compressed JPEG replaces the file at filePath itself, so the original photo is
			// gone once this succeeds.
			if (!saveImage(buffer, filePath)) {
				return new int[2];
			}
												
			return imgPx; 
		}catch(Exception e){
			// Any exception, including one raised when the file could not be decoded and bitmap is
			// null, is printed and the zeroed array returned.
			e.printStackTrace();
		}
		return imgPx;
	}
	 
	/** 
	 * @param filePath 图片文件的路径
	 * @param degree 图片顺时针旋转角度
	 * @return 图片压缩到150k之后的，保存到SD卡的宽、高;失败时为0
	 */  
	public static int[] compressImage(String filePath, String address, int degree, boolean iscreateWatermarkBitmap) {
		
		int[] imgPx = new int[2];
		try{
			BitmapFactory.Options newOpts = new BitmapFactory.Options();
			newOpts.inJustDecodeBounds = true;// 只读边,不读内容
			Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeFile(filePath,newOpts);
			newOpts.inJustDecodeBounds = false;
			int w = newOpts.outWidth;		//获取图片的宽
			int h = newOpts.outHeight;		//获取图片的高
			if(w > h){
				int temp = w;
				w = h;
				h = temp;
			}
			float hh = 800f;// 分辨率设置为宽为480像素 高为800像素
			float ww = 480f;
			int be = (int)( ( w / ww + h / hh ) / 2 );
			newOpts.inSampleSize = be+1;// 2以上表示长宽均缩小为1/n,图像的大小将降为原来的1/(n*n)
			newOpts.inJustDecodeBounds = false;
			// Decoding with inJustDecodeBounds false sets outWidth and outHeight to the sampled
			// bitmap's size, which the rotation step uses as its crop; rotateBitmapByDegree
			// recycles this bitmap if it returns a new one.
			bitmap = NBSBitmapFactoryInstrumentation.decodeFile(filePath, newOpts);
			
			// 按指定角度旋转图片
			bitmap = rotateBitmapByDegree(bitmap, degree, newOpts.outWidth, newOpts.outHeight);
			
			if(iscreateWatermarkBitmap){
				bitmap = createWatermarkBitmap(bitmap, TextUtils.isEmpty(address) ? MyMainApplicaton.locationAddress : address);
			}
						
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
			long simple = 150000;// 150k
			int options = 100;

			while ( baos.toByteArray().length  > simple) { 
				baos.reset();// 重置baos即清空baos
				options -= 10;// 如果不满意，则每次递减10%
				bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos); 
			}
			imgPx[0] = bitmap.getWidth();
			imgPx[1] = bitmap.getHeight();			
			byte[] buffer = baos.toByteArray();
			if (!saveImage(buffer, filePath)) {
				return new int[2];
			}
												
			return imgPx; 
		}catch(Exception e){
			e.printStackTrace();
			Log.d("TaskDoingFragment", "图片压缩异常");
		}
		return imgPx;
	}
	
	/**
	 * 将图片保存到SD
	 * @param buffer
	 * @param path
	 * @return 是否保存成功
	 */
	public static boolean saveImage(byte[] buffer, String path) {		
		// Bytes go to a sibling .tmp file first, so the target is only replaced after every byte
		// is written and the stream closed.
		try{
			File file = new File(path);
			File tmp = new File(path + ".tmp");
	        FileOutputStream fos = new FileOutputStream(tmp);
	        try {
	            fos.write(buffer);
	        } finally {
	            fos.close();
	        }
	        // If the first rename fails, for instance where renameTo will not replace an existing
	        // file, the target is deleted and the rename tried once more; that second result is
	        // returned.
	        if (!tmp.renameTo(file)) {
	            if (file.exists()) {
	                file.delete();
	            }
	            return tmp.renameTo(file);
	        }
	        return true;
		} catch (Exception e) {
			e.printStackTrace();
			Log.d("TaskDoingFragment", "图片保存到SD卡异常");
		}
		return false;
	}
	
	/**
	 * Crops to a square of the shorter side and masks it to a circle: a 400x300 bitmap takes the
	 * else branch, clip = 50, source rect (50,0,350,300), output 300x300 with radius 150; portrait
	 * input keeps the top square.
	 */
	public static Bitmap toRoundBitmap(Bitmap bitmap) { 
	        int width = bitmap.getWidth(); 
	        int height = bitmap.getHeight(); 
	        float roundPx; 
	        float left,top,right,bottom,dst_left,dst_top,dst_right,dst_bottom; 
	        if (width <= height) { 
	                roundPx = width / 2; 
	                top = 0; 
	                bottom = width; 
	                left = 0; 
	                right = width; 
	                height = width; 
	                dst_left = 0; 
	                dst_top = 0; 
	                dst_right = width; 
	                dst_bottom = width; 
	        } else { 
	                roundPx = height / 2; 
	                float clip = (width - height) / 2; 
	                left = clip; 
	                right = width - clip; 
	                top = 0; 
	                bottom = height; 
	                width = height; 
	                dst_left = 0; 
	                dst_top = 0; 
	                dst_right = height; 
	                dst_bottom = height; 
	        } 
	 
	        Bitmap output = Bitmap.createBitmap(width, 
	                        height, Bitmap.Config.ARGB_8888); 
	        Canvas canvas = new Canvas(output); 
	 
	        final Paint paint = new Paint(); 
	        final Rect src = new Rect((int) left, (int) top, (int) right, (int) bottom); 
	        final Rect dst = new Rect((int) dst_left, (int) dst_top, (int) dst_right, (int) dst_bottom); 
	        final RectF rectF = new RectF(dst); 
	 
	        paint.setAntiAlias(true); 
	 
	        canvas.drawARGB(0, 0, 0, 0); 
	        paint.setColor(0xff424242); 
	 
	        canvas.drawRoundRect(rectF, roundPx, roundPx, paint); 
	 
	        // Over the opaque rounded rect of radius half the side, SRC_IN keeps bitmap pixels
	        // only inside the circle, leaving the corners transparent.
	        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN)); 
	        canvas.drawBitmap(bitmap, src, dst, paint); 
	        return output; 
	}

	/** 
	 * create a watermark bitmap 
	 * @param src
	 * @param address
	 * @return watermark bitmap 
	 */
	public static Bitmap createWatermarkBitmap(Bitmap src, String address) { 	
		 if (TextUtils.isEmpty(address))
	            address = "暂未获取到地址";		
		Time t = new Time();
		t.setToNow(); 	
		
        int w = src.getWidth();   
        int h = src.getHeight();    
          
        // The stamp shows the device time when this runs, not any time stored with the photo.
        SimpleDateFormat   formatter   =   new  SimpleDateFormat ( "yyyy-MM-dd HH:mm:ss");       
        java.util.Date   curDate   =   new   java.util.Date(System.currentTimeMillis());//获取时间      
        String   time   =   formatter.format(curDate);   
        
        Log.d("TaskDoingFragment", "address:"+address + ",Time:"+time);
        
        // Draws onto a new ARGB_8888 bitmap of the same size; src itself is neither changed nor
        // recycled here.
        Bitmap bmpTemp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);    
        Canvas canvas = new Canvas(bmpTemp); 
        
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);  

        String familyName = "宋体";  
        Typeface font = Typeface.create(familyName,Typeface.BOLD);  
        p.setColor(Color.rgb(255, 102, 0));    
        p.setTypeface(font);  
        p.setTextSize(30); 
        
        canvas.drawBitmap(src, 0, 0, p);
        
        Rect rectAddress = new Rect();
        // Measuring the text right-aligns it 20 px from the right edge: on a 480-wide image, text
        // 200 wide starts at x 260, with its baseline 20 px above the bottom.
        p.getTextBounds(address, 0, address.length(), rectAddress);
        int x1 = src.getWidth() - rectAddress.width() - 20;
        int y1 = src.getHeight() - 20;
        canvas.drawText(address, x1, y1, p); 
        
        Rect rectTime = new Rect();
        p.getTextBounds(time, 0, time.length(), rectTime);
        int x = src.getWidth() - rectTime.width() - 20;
        int y = src.getHeight() - 20;
        // Same right margin as the address but 40 px higher, so the time sits on the line above
        // it.
        canvas.drawText(time, x, y - 40, p);      

        canvas.save(Canvas.ALL_SAVE_FLAG);    
        canvas.restore();    

        return bmpTemp;    
    }
	
	/** 
	 * 使用当前系统时间作为上传图片的名称 
	 * @return 
	 */
	public static String getPhotoFileName() { 
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
		// Gives names like 20240101120000.jpg from the default locale; two calls within one second
		// return the same name.
		return dateFormat.format(date) + ".jpg";
	}
	
	/**
     * 读取图片属性：旋转的角度
     * @param path 图片绝对路径
     * @return degree旋转的角度
     */
    public static int getBitmapDegree(String path) {
        // Missing tags, flipped orientations and unreadable files all leave 0, meaning no
        // rotation.
        int degree = 0;
        try {
                // 从指定路径下读取图片，并获取其EXIF信息
                ExifInterface exifInterface = new ExifInterface(path);
                // 获取图片的旋转信息
                int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, 
                                ExifInterface.ORIENTATION_NORMAL);
                switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                        degree = 90;
                        break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                        degree = 180;
                        break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                        degree = 270;
                        break;
                default:
        			break;
                }
        } catch (IOException e) {
                e.printStackTrace();
                Log.d("TaskDoingFragment", "获取图片的旋转角度异常");
        }
        Log.d("TaskDoingFragment", "获取图片的旋转角度为：" + degree);
        return degree;
    }
    
    /**
     * 将图片按照某个角度进行旋转
     * @param bitmap 需要旋转的图片
     * @param degree 旋转角度
     * @param w 截取的宽
     * @param h 截取的高
     * @return 旋转后的图片
     */
    public static Bitmap rotateBitmapByDegree(Bitmap bitmap, int degree, int w, int h) {
    	
        Bitmap returnBm = null;
 
        // 根据旋转角度，生成旋转矩阵
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        try {
                // 将原始图片按照旋转矩阵进行旋转，并得到新的图片
        	returnBm = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);  
        	Log.d("TaskDoingFragment", "修正图片的旋转角度成功");
        } catch (OutOfMemoryError e) {
                e.printStackTrace();
        	Log.d("TaskDoingFragment", "修正图片的旋转角度异常");
        }
        if (returnBm == null) returnBm = bitmap;
        // The input is recycled only when a distinct bitmap came back, so callers must use the
        // return value; the identity check covers createBitmap returning the source itself or the
        // out-of-memory fallback.
        if (bitmap != returnBm) {
        	bitmap.recycle();
        }
        return returnBm;
    }
    
	/**
	 * Decodes the whole file at full size with no sampling; returns null when the file is missing
	 * or cannot be decoded.
	 */
	public static Bitmap getLoacalBitmap(String url) {	  
		 Bitmap bitmap = null;
		 FileInputStream fis = null;
		 try {     
			 fis = new FileInputStream(url);     
			 bitmap = NBSBitmapFactoryInstrumentation.decodeStream(fis);
	  
			 } catch (FileNotFoundException e) {       
				 e.printStackTrace();     
			 } finally {
				 if (fis != null) {
					 try {
						 fis.close();
					 } catch (IOException e) {
						 e.printStackTrace();
					 }
				 }
			 }

		 return bitmap; 
	}  
}
