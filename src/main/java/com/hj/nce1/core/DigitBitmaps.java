/*
 * Holds shared digit and label bitmaps, draws non-negative integers from the digit images and
 * resizes a bitmap with a scale Matrix.
 */
package com.hj.nce1.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

public final class DigitBitmaps {
	public static Bitmap[] digits;
	public static Bitmap[] bookNumbers;
	public static Bitmap lessonLabel;

	public static int drawNumber(int number, Canvas canvas,
			int x, int y) {
		Paint paint = new Paint();
		String str = String.valueOf(number);
		// Draws each decimal digit left to right, advancing x by that digit's width, and returns
		// the x just past the last; e.g. 205 draws digits[2], digits[0], digits[5].
		for (int i = 0;; i++) {
			if (i >= str.length())
				return x;
			int j = Integer.valueOf(String.valueOf(str.charAt(i))).intValue();
			canvas.drawBitmap(digits[j], x, y, paint);
			x += digits[j].getWidth();
		}
	}

	public static Bitmap scaleBitmap(Bitmap bm, int newWidth, int newHeight) {
		int width = bm.getWidth();
		int height = bm.getHeight();
		// Example: 200x100 to 100x100 gives scale factors 0.5 and 1.0.
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);
		return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
	}

}
