/*
 * Image span that vertically centres its drawable on the text line, both when measuring the line
 * height and when drawing.
 */
package com.tencent.dnf.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class FineImageSpan extends ImageSpan
{

	public FineImageSpan(Drawable b, int verticalAlignment)
	{
		super(b, verticalAlignment);
	}

	@Override
	public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm)
	{
		Drawable d = getDrawable();
		Rect rect = d.getBounds();
		if(fm != null)
		{
			Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
			int fontHeight = fmPaint.bottom - fmPaint.top;
			int drHeight = rect.bottom - rect.top;

			// The font metrics become a band of half the font height around the middle of the
			// drawable. For example, a 40 px drawable and a 20 px font give top 15 and bottom 25,
			// so the ascent becomes -25 and the descent 15.
			int top = drHeight / 2 - fontHeight / 4;
			int bottom = drHeight / 2 + fontHeight / 4;

			fm.ascent = -bottom;
			fm.top = -bottom;
			fm.bottom = top;
			fm.descent = top;
		}
		// The width is the drawable's right bound, which equals its width when its left bound is
		// 0.
		return rect.right;
	}

	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
			Paint paint)
	{
		Drawable b = getDrawable();
		canvas.save();
		// This offset centres the drawable between the line's top and bottom. For example, a line
		// from 10 to 50 with a drawable 20 high gives (40-20)/2+10 = 20.
		int transY = (bottom - top - b.getBounds().bottom) / 2 + top;
		canvas.translate(x, transY);
		b.draw(canvas);
		canvas.restore();
	}
}
