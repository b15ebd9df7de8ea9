/*
 * Draws one row of legend items from left to right on a Canvas and moves a running x forward after
 * each item, leaving a fixed 5-pixel gap. A caller starts with begin (or start) to set the canvas
 * and origin, chains drawText, drawColorBox and drawImage, and finishes with release (or end, or
 * draw), which drops the canvas. overflows lets the caller check beforehand whether a planned row
 * would reach a right limit. The remaining short methods forward to these under other names.
 */
package fcl.garnetec.indicator;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import fcl.garnetec.ChartColors;

public class LegendPainter {
    private float x;
    private float y;
    private float boxHeight;
    private float baseline;
    private float boxWidth;
    private Canvas canvas;
    private Paint boxPaint;
    private Paint textPaint;

    private Rect bitmapRect = new Rect();
    private RectF imageRect = new RectF();

    /**
     * Example: text 40 px wide, textCount 2, boxCount 2, boxWidth 10 gives 45*2 + 15*2 - 5 = 115,
     * which is then compared with rightLimit - x.
     */
    public boolean overflows(String text, int textCount, int boxCount, float rightLimit){
        // Predicts whether textCount copies of text plus boxCount boxes would reach rightLimit.
        // The final -5 drops the trailing gap.
        return (textPaint.measureText(text) + 5) * textCount + (boxWidth + 5) * boxCount - 5 >= rightLimit - x;
    }

    public LegendPainter(Context context, Paint paint, Paint boxPaint) {
        this.textPaint = paint;
        this.boxPaint = boxPaint;
        // Box size is fixed in dp and converted to pixels once, when the painter is created.
        boxHeight = ChartColors.dpToPx(context, 14);
        boxWidth = ChartColors.dpToPx(context, 5);
        // Baseline offset that puts the midpoint between ascent and descent at boxHeight/2; e.g.
        // boxHeight 28, ascent -20, descent 6 gives (28 + 20 - 6) / 2 = 21.
        baseline = (boxHeight - paint.descent() - paint.ascent()) / 2;
    }

    /**
     * Must come before any draw call, because those use the stored canvas; it returns this so the
     * calls can be chained.
     */
    public LegendPainter begin(Canvas canvas, float x, float y) {
        this.canvas = canvas;
        this.x = x;
        this.y = y;
        return this;
    }

    public LegendPainter drawText(String text) {
        canvas.drawText(text, x, y + baseline, textPaint);
        // Moves x forward by the measured width plus the 5-pixel gap, so the next item starts
        // after this text.
        x += textPaint.measureText(text) + 5;
        return this;
    }

    public LegendPainter drawColorBox(int color) {
        // Sets the style and color on the shared boxPaint every time, so it changes the paint that
        // the caller passed in.
        boxPaint.setStyle(Paint.Style.FILL);
        boxPaint.setColor(color);
        canvas.drawRect(x, y, x + boxWidth, y + boxHeight, boxPaint);
        x += boxWidth + 5;
        return this;
    }

    public LegendPainter drawImage(Bitmap image) {
        bitmapRect.set(0, 0, image.getWidth(), image.getHeight());
        // Scales the image to boxHeight tall and keeps its aspect ratio; e.g. a 40x20 bitmap with
        // boxHeight 28 is drawn 56 wide.
        imageRect.set(0, 0,
                boxHeight * image.getWidth() / image.getHeight(), boxHeight);
        // The image is drawn into a rect at the origin, so the canvas is shifted to (x, y) and
        // shifted back afterwards, and later items keep absolute coordinates.
        canvas.translate(x, y);
        canvas.drawBitmap(image, bitmapRect, imageRect, boxPaint);
        canvas.translate(-x, -y);
        x += imageRect.right + 5;
        return this;
    }

    /**
     * Drops the canvas; begin must be called again before the next row is drawn.
     */
    public void release(){
        canvas = null;
    }

    // Decodes a string obfuscated by XOR with two alternating keys
    // The charts call these under other names.
    public LegendPainter start(Canvas canvas, float x, float y) { return begin(canvas, x, y); }
    public LegendPainter addText(String text) { return drawText(text); }
    public LegendPainter text(String text) { return drawText(text); }
    public LegendPainter addColor(int color) { return drawColorBox(color); }
    public LegendPainter color(int color) { return drawColorBox(color); }
    public LegendPainter setColor(int color) { return drawColorBox(color); }
    public LegendPainter addBitmap(Bitmap image) { return drawImage(image); }
    public void end() { release(); }
    public void draw() { release(); }
    public boolean isTooWide(String text, int textCount, int boxCount, float rightLimit) {
        return overflows(text, textCount, boxCount, rightLimit);
    }

    /**
     * Same backward alternating XOR as the other helpers, here with 0x70 on the last character and
     * 0x3C on the one before it.
     */
    public static String decodeString(String str) {
        char[] decoded = new char[str.length()];

        for(int i = str.length() - 1; i >= 0; i--) {
            decoded[i] = (char)(str.charAt(i) ^ 0x70);

            if(--i < 0) break;

            decoded[i] = (char)(str.charAt(i) ^ 0x3C);
        }

        return new String(decoded);
    }
}
