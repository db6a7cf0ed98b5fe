/*
 * A ShapeDrawable that paints its shape twice: first filled with the drawable's own paint, then
 * outlined with a 3 px near-black stroke paint. The stroke paint is copied from the fill paint at
 * construction, so shaders or colours set later through getPaint or setFillColour change only the
 * fill.
 */
package com.tornedor.amagicbox;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.Shape;

public class AMBShapeDrawable extends ShapeDrawable {
	
	Paint fillpaint, strokepaint;

	public AMBShapeDrawable(Shape s) {
		super(s);

		fillpaint = this.getPaint();
		strokepaint = new Paint(fillpaint);

		strokepaint.setStyle(Paint.Style.STROKE);
		strokepaint.setStrokeWidth(3f);
		strokepaint.setARGB(255, 9, 9, 9);
	}

	@Override
	protected void onDraw(Shape shape, Canvas canvas, Paint fillpaint) {

		float strokeWidth = strokepaint.getStrokeWidth();

	    shape.resize(canvas.getClipBounds().right, canvas.getClipBounds().bottom);
	    shape.draw(canvas, fillpaint);

	    Matrix m = new Matrix();
	    // Insets the outline by half the stroke width (1.5 px) on each side. For example, a 100x40 clip maps to
	    // 1.5..98.5 by 1.5..38.5.
	    m.setRectToRect(new RectF(0, 0, canvas.getClipBounds().right, canvas.getClipBounds().bottom), new RectF(strokeWidth/2, strokeWidth/2, canvas.getClipBounds().right - strokeWidth/2, canvas.getClipBounds().bottom - strokeWidth/2), Matrix.ScaleToFit.FILL);
	    // Drawing the outline through this inset mapping keeps the whole stroke inside the clip,
	    // since a stroke centred on the edge would lose its outer half.
	    canvas.concat(m);
		shape.draw(canvas, strokepaint);
	}

	public void setFillColour(int c) {
		fillpaint.setColor(c);
	}
}
