/*
 * Draws text inside a filled box placed around an anchor point according to the gravity field,
 * keeping the box within the canvas height. The box size comes from boxWidth and boxHeight when
 * they are set, otherwise from the text plus padding. measure stores a measured size in those
 * fields and reset clears it, so several labels can share one size. Text that is too wide for the
 * box is shrunk one pixel of text size at a time until it fits.
 */
package fcl.garnetec.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;

import fcl.garnetec.ChartColors;

public class TextLabel {
    private Paint paint = new Paint();
    private Context context;
    /**
     * textSize is in dp and is converted on each draw; the paddings and box sizes are used as
     * pixels.
     */
    public float textSize = 10;
    public float verticalPadding = 2;
    public float horizontalPadding = 2;
    public float boxWidth = 0;
    public float boxHeight = 0;
    public int backgroundColor = Color.BLACK;
    public int textColor = Color.WHITE;
    public int gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;

    public TextLabel(Context context) {
        this.context = context;
    }

    public void draw(Canvas canvas, float x, float y, String text) {
        float textSizePx = ChartColors.dpToPx(context, textSize);
        paint.setTextSize(textSizePx);
        // A zero field means auto-size, here the text width plus padding on both sides.
        float boxWidth_ = boxWidth != 0 ? boxWidth : paint.measureText(text) + horizontalPadding * 2;
        float boxHeight_ = boxHeight != 0 ? boxHeight : paint.descent() - paint.ascent() + verticalPadding * 2;

        float textWidth = paint.measureText(text);
        // Loops while the text is at least 1 px wider than the inner width; e.g. box 50 and
        // padding 2 give inner 46, so text 60 wide shrinks until it is narrower than 47. With an
        // auto width the loop never runs.
        while(boxWidth_ - horizontalPadding * 2 <= textWidth - 1) {
            textSizePx -= 1;
            paint.setTextSize(textSizePx);
            textWidth = paint.measureText(text);
        }

        float rectLeft = x;

        // Only LEFT, CENTER_HORIZONTAL and RIGHT move the box; any other horizontal value leaves
        // it at x.
        switch(gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT:
                rectLeft = x;
                break;
            case Gravity.CENTER_HORIZONTAL:
                rectLeft = x - boxWidth_ / 2;
                break;
            case Gravity.RIGHT:
                rectLeft = x - boxWidth_;
                break;
        }

        float rectTop = y;

        // TOP or no vertical gravity keeps the box top at y.
        switch(gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.CENTER_VERTICAL:
                rectTop = y - boxHeight_ / 2;
                break;
            case Gravity.BOTTOM:
                rectTop = y - boxHeight_;
                break;
        }

        // Clamps only vertically, first to the top edge and otherwise to the bottom; there is no
        // horizontal clamp.
        if(rectTop < 0) rectTop = 0;
        else if(rectTop + boxHeight_ > canvas.getHeight()) rectTop = canvas.getHeight() - boxHeight_;

        // Color.TRANSPARENT skips the box; the text color check below works the same way.
        if(backgroundColor != Color.TRANSPARENT) {
            paint.setColor(backgroundColor);
            canvas.drawRect(rectLeft, rectTop, rectLeft + boxWidth_, rectTop + boxHeight_, paint);
        }

        float textX = 0;

        // Text is placed from the anchor x, not from rectLeft: left text starts padding after x,
        // centered text centers on x, and right text ends padding before x.
        switch(gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT:
            default:
                textX = x + horizontalPadding;
                break;
            case Gravity.CENTER_HORIZONTAL:
                textX = x - textWidth / 2;
                break;
            case Gravity.RIGHT:
                textX = x - horizontalPadding - textWidth;
                break;
        }

        // Puts the midpoint between ascent and descent at the box's vertical center: baseline =
        // center + textHeight/2 - descent.
        float textY = rectTop + boxHeight_ / 2 + (paint.descent() - paint.ascent()) / 2 - paint.descent();

        if(textColor != Color.TRANSPARENT) {
            paint.setColor(textColor);
            canvas.drawText(text, textX, textY, paint);
        }
    }

    /**
     * The next draw sizes the box from the text again.
     */
    public void reset() {
        boxWidth = 0;
        boxHeight = 0;
    }

    /**
     * Fixes the box for this text at the current textSize and padding; a later draw with longer
     * text keeps this box and shrinks that text.
     */
    public void measure(String text) {
        paint.setTextSize(ChartColors.dpToPx(context, textSize));
        boxWidth = paint.measureText(text) + horizontalPadding * 2;
        boxHeight = paint.descent() - paint.ascent() + verticalPadding * 2;
    }

    // Decodes a string obfuscated by XOR with two alternating keys
    public static String decodeString(String encoded) {
        // Backward alternating XOR, with 0x46 on the last character and 0x34 on the one before it.
        char[] decoded = new char[encoded.length()];
        for(int i = encoded.length() - 1; i >= 0; i--) {
            decoded[i] = (char)(encoded.charAt(i) ^ 0x46);

            if(--i < 0) break;
            decoded[i] = (char)(encoded.charAt(i) ^ 0x34);
        }

        return new String(decoded);
    }
}
