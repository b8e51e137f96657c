/*
 * Loads images and streams from the app's assets through one shared instance, and turns bitmaps
 * into inline image text. getInstance keeps the first Context it gets and that Context's
 * AssetManager. getDrawable reads from the drawable/ folder of the assets through
 * getInputStreamAsset, and its rotating overload draws that result with drawableToBitmap before
 * rotating it. The static getSpannableString overloads all end in the Bitmap version, which scales
 * the image and lays it as an ImageSpan over four characters of placeholder text.
 */
package com.android.huyr.util.res;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.Log;
import android.util.TypedValue;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * 
     * 封装assets访问
 *
 */
public class HAssetTool {

	private AssetManager am;
	private Context context;
	private static HAssetTool at = null;
	private static final String TAG = HAssetTool.class.getCanonicalName();
	private static HashMap<String, SoftReference<Drawable>> mReference = new HashMap<String, SoftReference<Drawable>>();
	private HAssetTool(Context context){
		this.context = context;
		am = this.context.getAssets();
	}

	/**
	 * 
	     * 获取AssetTool
	     * @param context
	     * @return
	 */
	public static HAssetTool getInstance(Context context){
		// The check is repeated inside the lock, so only the first call builds the instance and
		// any Context passed on later calls is ignored.
		if(at == null){
			synchronized (HAssetTool.class) {
				if(at == null){
					at = new HAssetTool(context);
				}
			}
		}
		return at;
	}
	
	
	/**
	 * 
	     * 获取drawable
	     * @param fileName
	     * @return
	 */
	public Drawable getDrawable(String fileName){
        // The path is relative to the assets root under drawable/, so "a.png" opens
        // "drawable/a.png". An IOException while reading or closing makes this return null.
        try (InputStream is = getInputStreamAsset("drawable/"+fileName)) {
            return Drawable.createFromResourceStream(context.getResources(), 
                    new TypedValue(), is, null);
        } catch (IOException e) {
            return null;
        }
	}
	
	
	/**
	 * 获取按角度旋转后的图片
	 * @param fileName
	 * @param rotate
	 * @return
	 */
	public Drawable getDrawable(String fileName,int rotate){
		Drawable bd = getDrawable(fileName);
		if (bd == null) {
			return null;
		}
		Bitmap bitmap = drawableToBitmap(bd);
		Matrix matrix = new Matrix();
		// postRotate takes degrees, and createBitmap sizes its output to the rotated bounds, so
		// rotating a 40x20 image by 90 gives a 20x40 bitmap. Filtering smooths angles that are not
		// multiples of 90.
		matrix.postRotate(rotate);
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
		return new BitmapDrawable(bitmap);
	}

	
	
	/**
	 * 
	     * 获取inputstream
	     * @param fileName
	     * @return
	 */
	public InputStream getInputStreamAsset(String fileName){
		// A missing asset gives null rather than an exception, so callers must check for null, as
		// HStringCache.loadResource does.
		InputStream is = null;
		try {
			is = am.open(fileName);
		} catch (IOException e) {
			Log.i(TAG, "find file error");
			e.printStackTrace();
		}
		return is;
	}



	
	/** 
	 * 将Drawable转化为Bitmap 
	 */  
	public static Bitmap drawableToBitmap(Drawable drawable) {  
	    // The bitmap takes the drawable's intrinsic size, which must be positive because
	    // createBitmap rejects zero or negative sizes. A drawable that is not fully opaque gets
	    // ARGB_8888 so its alpha is kept, and an opaque one gets the smaller RGB_565.
	    Bitmap bitmap = Bitmap  
	    .createBitmap(  
	            drawable.getIntrinsicWidth(),  
	            drawable.getIntrinsicHeight(),  
	            drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888  
	                    : Bitmap.Config.RGB_565);  
	    Canvas canvas = new Canvas(bitmap);  
	    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable  
	            .getIntrinsicHeight());  
	    drawable.draw(canvas);  
	    return bitmap;  
	}
	
	/** 
	 * 根据图片Id获取SpannableString 
	 */  
	public static SpannableString getSpannableString(Context context,  
	        int resourceId) {  
	    Bitmap b = BitmapFactory.decodeResource(context.getResources(),  
	            resourceId);  
	    return getSpannableString(context, b, 1.0f);  
	}  
	  
	/** 
	 * 根据图片Id和缩放比例scale_proportion获取SpannableString 
	 */  
	public static SpannableString getSpannableString(Context context,  
	        int resourceId, final float scale_proportion) {  
	    Bitmap b = BitmapFactory.decodeResource(context.getResources(),  
	            resourceId);  
	    return getSpannableString(context, b, scale_proportion);  
	}  
	  
	/** 
	 * 根据Drawable获取SpannableString 
	 */  
	public static SpannableString getSpannableString(Context context,  
	        Drawable drawable) {  
	    drawable.setBounds(10, 10, 10, 10);  
	    // The drawable must be a BitmapDrawable, or this cast throws ClassCastException.
	    BitmapDrawable bd = (BitmapDrawable) drawable;  
	    Bitmap bitmap = bd.getBitmap();  
	    return getSpannableString(context, bitmap, 1.0f);  
	}  
	  
	/** 
	 * 根据Drawable和缩放比例scale_proportion获取SpannableString 
	 */  
	public static SpannableString getSpannableString(Context context,  
	        Drawable drawable, final float scale_proportion) {  
	    drawable.setBounds(10, 10, 10, 10);  
	    BitmapDrawable bd = (BitmapDrawable) drawable;  
	    Bitmap bitmap = bd.getBitmap();  
	    return getSpannableString(context, bitmap, scale_proportion);  
	}  
	  
	/** 
	 * 根据Bitmap和缩放比例scale_proportion获取SpannableString 
	 */  
	public static SpannableString getSpannableString(Context context,  
	        Bitmap bitmap, final float scale_proportion) {  
	      
	    // A scale above 1 enlarges and a scale strictly between 0 and 1 shrinks; exactly 1, zero
	    // and negative values leave the bitmap as it is. For example, 2.0 turns a 32x32 bitmap
	    // into 64x64.
	    if(scale_proportion > 1.0f){  
	        bitmap = bitmapBig(bitmap,scale_proportion);  
	    }else if(scale_proportion > 0.0f && scale_proportion < 1.0f){  
	        bitmap = bitmapSmall(bitmap,scale_proportion);  
	    }  
	      
	    ImageSpan imgSpan = new ImageSpan(context, bitmap);  
	    // The span covers characters 0 to 4, the whole placeholder, so the image is shown in place
	    // of the text.
	    SpannableString spanString = new SpannableString("icon");  
	    spanString.setSpan(imgSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  
	    return spanString;  
	}  
	  
	private static Bitmap bitmapBig(Bitmap bitmap, final float scale_proportion) {  
	      
	    Matrix matrix = new Matrix();  
	    // Using the same factor on both axes keeps the aspect ratio.
	    matrix.postScale(scale_proportion, scale_proportion);  
	    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),bitmap.getHeight(),matrix,true);  
	}  
	  
	private static Bitmap bitmapSmall(Bitmap bitmap, final float scale_proportion) {  
	      
	    Matrix matrix = new Matrix();  
	    matrix.postScale(scale_proportion, scale_proportion);  
	    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),bitmap.getHeight(),matrix,true);  
	}  

}
