/*
 * Paints the whole view black on each redraw, then draws a light-gray oval inside the public
 * xrayRectF; other code moves that window by changing the rectangle, as the tests show with
 * accelerometer input.
 */
package com.melnera.xray;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** The x-ray window: a light oval on black. */
public class XrayCanvas extends View {
    /**
     * Sized from MyActivity's static display fields as they stand when the view is built: full
     * width and twice the height, so only part of the oval fits on screen at once.
     */
    public RectF xrayRectF = new RectF(0, 0, (float) MyActivity.sDisplayWidth, (float) (2 * MyActivity.sDisplayHeight));
    private final Paint paint = new Paint();

    public XrayCanvas(Context context) {
        this(context, null);
    }

    public XrayCanvas(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.LTGRAY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Filling first matters, since drawing the oval before this would cover it.
        canvas.drawColor(Color.BLACK);
        canvas.drawOval(xrayRectF, paint);
    }
}
