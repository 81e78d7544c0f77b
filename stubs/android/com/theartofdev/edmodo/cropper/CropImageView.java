// Stand-in for Android-Image-Cropper's CropImageView (2.x API), which no registry here serves:
// holds the Guidelines enum the app uses, and is the small view CropImageActivity shows: the image
// scaled to fit, dimmed outside the centred square that will be cut, with a frame and (per the
// Guidelines setting) rule-of-thirds lines. getCroppedImage() cuts that square from the bitmap.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView extends View {

    public enum Guidelines { OFF, ON_TOUCH, ON }

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint dimPaint = new Paint();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF dst = new RectF();
    private Bitmap bitmap;
    private Guidelines guidelines = Guidelines.ON_TOUCH;
    private boolean touched;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dimPaint.setColor(0xAA000000);
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void setGuidelines(Guidelines guidelines) {
        this.guidelines = guidelines;
        invalidate();
    }

    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touched = action == MotionEvent.ACTION_DOWN;
            invalidate();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float w = bitmap.getWidth() * scale;
        float h = bitmap.getHeight() * scale;
        dst.set((getWidth() - w) / 2f, (getHeight() - h) / 2f, (getWidth() + w) / 2f, (getHeight() + h) / 2f);
        canvas.drawBitmap(bitmap, null, dst, bitmapPaint);

        float side = Math.min(w, h);
        float left = dst.centerX() - side / 2f;
        float top = dst.centerY() - side / 2f;
        float right = left + side;
        float bottom = top + side;
        canvas.drawRect(dst.left, dst.top, dst.right, top, dimPaint);
        canvas.drawRect(dst.left, bottom, dst.right, dst.bottom, dimPaint);
        canvas.drawRect(dst.left, top, left, bottom, dimPaint);
        canvas.drawRect(right, top, dst.right, bottom, dimPaint);

        float density = getResources().getDisplayMetrics().density;
        linePaint.setStrokeWidth(2f * density);
        canvas.drawRect(left, top, right, bottom, linePaint);
        if (guidelines == Guidelines.ON || (guidelines == Guidelines.ON_TOUCH && touched)) {
            linePaint.setStrokeWidth(density);
            for (int i = 1; i <= 2; i++) {
                float offset = side * i / 3f;
                canvas.drawLine(left + offset, top, left + offset, bottom, linePaint);
                canvas.drawLine(left, top + offset, right, top + offset, linePaint);
            }
        }
    }
}
