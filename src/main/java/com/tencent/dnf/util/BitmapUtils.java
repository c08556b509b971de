/*
 * Scales a bitmap uniformly so that it covers a target size.
 */
package com.tencent.dnf.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class BitmapUtils
{
	/**
	 * 按比例缩放图片，保持原图片的宽高比例，取宽高缩放比中较大的一个，使图片覆盖目标尺寸。
	 * 
	 * @see Matrix
	 */
	public static Bitmap scaleBitmap(Bitmap origin, int dstWidth, int dstHeight)
	{
		int width = origin.getWidth();
		int height = origin.getHeight();
		// Taking the larger ratio makes both sides reach at least the target size. For example,
		// 200x100 into 100x100 gives ratios 0.5 and 1.0, so the scale is 1.0 and the bitmap stays
		// 200x100.
		float scaleX = (float) dstWidth / width;
		float scaleY = (float) dstHeight / height;
		float scale = scaleY > scaleX ? scaleY : scaleX;

		Matrix matrix = new Matrix();
		matrix.postScale(scale, scale);
		Bitmap newBitmap = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
		return newBitmap;
	}
}
