/*
 * Stand-in for the recipient-chips library's chip: a span laid over a recipient's text in the edit
 * box, drawn as a rounded box with the recipient's name.
 */
package com.android.ex.chips.recipientchip;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.android.ex.chips.RecipientEntry;

public class DrawableRecipientChip extends ReplacementSpan {
    private static final int CHIP_COLOR = 0xFFCFD8DC;
    private final RecipientEntry _entry;

    public DrawableRecipientChip(RecipientEntry entry) {
        _entry = entry;
    }

    public RecipientEntry getRecipientEntry() {
        return _entry;
    }

    private float padding(Paint paint) {
        return paint.getTextSize() / 2;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            paint.getFontMetricsInt(fm);
        }
        return (int) (paint.measureText(_entry.getName()) + 2 * padding(paint));
    }

    /**
     * This stub draws only a rounded box with the name. The library's chip is an image span drawn
     * from a bitmap, which can also hold the contact's photo.
     */
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int color = paint.getColor();
        paint.setColor(CHIP_COLOR);
        float radius = (bottom - top) / 2f;
        canvas.drawRoundRect(new RectF(x, top, x + getSize(paint, text, start, end, null), bottom), radius, radius, paint);
        paint.setColor(color);
        canvas.drawText(_entry.getName(), x + padding(paint), y, paint);
    }
}
