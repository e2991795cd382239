/*
 * Converts bitmaps, image files and byte arrays into other forms. The encoded-string helpers
 * decode or take a Bitmap, shrink it with scaleAndCompress, which samples the image down and then
 * calls compressJpegToLimit, and pass the result to DisplayUtils.toEncodedString. They return an
 * empty string when no bitmap is available. decodeSampledFile samples a file against the screen
 * size read by getScreenWidth and getScreenHeight. The remaining helpers stand alone: PNG bytes, a
 * zero-terminated byte string and a pixel color swap.
 */
package com.pelbelor.xxxx.aphone.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.WindowManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import zhl.common.utils.DisplayUtils;

public class ImageUtils {

	public static byte[] toPngBytes(Bitmap bitmap){
		ByteArrayOutputStream bao=new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG,100,bao);
		return bao.toByteArray();
	}

	/**
	 * Returns "" when scaleAndCompress yields null.
	 */
	public static String bitmapToEncodedString(Context context, Bitmap srcBitmap) {
		srcBitmap = ImageUtils.scaleAndCompress(srcBitmap);
		if (srcBitmap != null) {
			return DisplayUtils.toEncodedString(srcBitmap);
		}
		return "";
	}

	public static String fileToEncodedString(Context context, File file) {
		Uri uri = Uri.fromFile(file);
		Bitmap srcBitmap = null;
		try (InputStream in = context.getContentResolver().openInputStream(uri)) {
			// If the file is missing, the exception is only printed and srcBitmap stays null, so
			// the method returns "". A file that is no picture decodes to null and also gives "".
			srcBitmap = BitmapFactory.decodeStream(in);
			if (srcBitmap != null) srcBitmap = ImageUtils.scaleAndCompress(srcBitmap);
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (srcBitmap != null) {
			return DisplayUtils.toEncodedString(srcBitmap);
		}
		return "";
	}

	/**
	 * Unlike fileToEncodedString, the decoded bitmap is encoded at full size without going through
	 * scaleAndCompress.
	 */
	public static String pathToEncodedString(Context context, String path) {
		Uri uri = Uri.fromFile(new File(path));
		Bitmap srcBitmap = null;
		try (InputStream in = context.getContentResolver().openInputStream(uri)) {
			srcBitmap = BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (srcBitmap != null) {
			return DisplayUtils.toEncodedString(srcBitmap);
		}
		return "";
	}

	/**
	 * Reads up to the first zero byte and casts each byte to a char on its own, so no charset
	 * decoding takes place; an array without a zero is read whole.
	 */
	public static String bytesToString(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < bytes.length; i++) {
			if (bytes[i] != 0) {
				sb.append((char) bytes[i]);
			} else {
				break;
			}
		}
		return sb.toString();
	}

	/**
	 * 压缩图片,只压缩到1M
	 *
	 * @param image
	 * @return
	 */
	public static Bitmap compressJpegToLimit(Bitmap image) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		int options = 90;
		// Sizes are compared in whole kilobytes: 1,049,600 bytes is 1025 KB and triggers another
		// pass, while 1,049,599 bytes is 1024 KB and ends the loop. Each pass lowers quality by
		// 10, starting at 90.
		while (baos.toByteArray().length / 1024 > 1024) {
			baos.reset();
			image.compress(Bitmap.CompressFormat.JPEG, options, baos);
			options -= 10;
		}
		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
		return BitmapFactory.decodeStream(isBm, null, null);
	}

	/**
	 * 压缩图片
	 * @param image
	 * @return
	 */
	public static Bitmap scaleAndCompress(Bitmap image) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		//质量压缩方法，把此图直接存储到输出流baos中,100表示不压缩,此图为原图
		image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		//判断图片大小是否大于2M,是则进行质量压缩到80%
		if (baos.toByteArray().length/1024 > 2048) {
			baos.reset();
			image.compress(Bitmap.CompressFormat.JPEG, 80, baos);
		}

		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());

		//此对象封装了图片的信息
		BitmapFactory.Options newOpts = new BitmapFactory.Options();
		//开始读入的时候去解析图片相关信息,而并不是去真正加载解析图片,因此bitmap为null
		newOpts.inJustDecodeBounds = true;
		Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
		newOpts.inJustDecodeBounds = false;
		int w = newOpts.outWidth;
		int h = newOpts.outHeight;
		//目标宽高
		float hh = 1280f;
		float ww = 720f;
		int be = 1;
		//如果宽w度大，宽度压缩到720
		if (w > h && w > ww) {
			float m = w / ww;
			be = (int) (m);
		}
		// 如果高度高的话根据高度固定大小缩放
		else if (w < h && h > hh) {
			float m = h / hh;
			be = (int) (m);
		}
		//be=1表示不缩放
		if (be <= 0) be = 1;
		newOpts.inSampleSize = be; //设置采样率;
		// The bounds pass used up the first stream, so the real decode needs a new stream over the
		// same bytes.
		isBm = new ByteArrayInputStream(baos.toByteArray());;
		//重新读入图片,读取并压缩到指定大小的图片,此时isBm包含的是上面质量压缩后得到的数据
		bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
		//压缩好比例大小后,再进行质量压缩
		return compressJpegToLimit(bitmap);
	}

	public static Bitmap decodeSampledFile(String path, Context mContext) {
		BitmapFactory.Options options = new BitmapFactory.Options();

		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);

		int height = options.outHeight;
		int width = options.outWidth;

		int inSampleSize = 1;

		int reqWidth = getScreenWidth(mContext);
		int reqHeight = getScreenHeight(mContext);

		// Integer division: a 4000-pixel-high image on a 1920-pixel screen gives 2, while 3000
		// gives 1 and so no sampling.
		int widthCompress = width / reqWidth;
		int heightCompress = height / reqHeight;

		// 取宽高中较大的缩小倍数
		if (heightCompress >= widthCompress) {
			if (heightCompress > 1)
				inSampleSize = heightCompress;
		} else {
			if (widthCompress > 1) {
				inSampleSize = widthCompress;
			}
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = inSampleSize;

		return BitmapFactory.decodeFile(path, options);
	}

	public static Bitmap replacePixelColor(Bitmap srcBmp, int oldColor, int newColor) {
		Bitmap destBmp;
		int bmWidth;
		int bmHeight;
		// Works on a mutable ARGB_8888 copy, so setPixel is allowed and srcBmp stays unchanged;
		// colors must match exactly, alpha included.
		destBmp = srcBmp.copy(Bitmap.Config.ARGB_8888, true);
		bmWidth = destBmp.getWidth();
		bmHeight = destBmp.getHeight();
		// x walks rows and y walks columns, which is why getPixel takes (y, x).
		for (int x = 0; x < bmHeight; ++x) {
			for (int y = 0; y < bmWidth; ++y) {
				if (destBmp.getPixel(y, x) == oldColor) {
					destBmp.setPixel(y, x, newColor);
				}
			}
		}
		return destBmp;
	}

	public static int getScreenHeight(Context context){

		WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);

		return wm.getDefaultDisplay().getHeight();

	}

	public static int getScreenWidth(Context context){

		WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);

		return wm.getDefaultDisplay().getWidth();

	}

}
