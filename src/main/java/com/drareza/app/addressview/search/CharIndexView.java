/*
 * Draws 27 equal slots over the view's height and maps the finger's y to a slot. The listener is
 * called only when the slot changes. selected goes back to -1 on lift, so touching the same letter
 * again reports it anew.
 */
package com.drareza.app.addressview.search;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Side index of the letters A to Z and '#', one above the other. Touching or sliding over a letter
 * reports it; lifting the finger reports null.
 */
public class CharIndexView extends View {

    private static final char[] CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#".toCharArray();

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selected = -1;
    private OnCharIndexChangedListener listener;

    public CharIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setOnCharIndexChangedListener(OnCharIndexChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = (float) getHeight() / CHARS.length;
        // ascent is negative, so this centres the text in its slot; with a height of 540, each
        // slot is 20 pixels tall.
        float baseline = (itemHeight - paint.descent() - paint.ascent()) / 2;
        for (int i = 0; i < CHARS.length; i++) {
            paint.setColor(i == selected ? Color.parseColor("#FF4081") : Color.DKGRAY);
            canvas.drawText(String.valueOf(CHARS[i]), getWidth() / 2f, i * itemHeight + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // With a height of 540, y = 300 gives 300 / 540 * 27 = 15, the letter P. Sliding
                // above or below the view clamps to A or '#'.
                int index = (int) (event.getY() / getHeight() * CHARS.length);
                index = Math.max(0, Math.min(CHARS.length - 1, index));
                if (index != selected) {
                    selected = index;
                    if (listener != null) {
                        // Both callbacks get the same letter, once as a char and once as a String.
                        listener.onCharIndexChanged(CHARS[index]);
                        listener.onCharIndexSelected(String.valueOf(CHARS[index]));
                    }
                    invalidate();
                }
                // Consuming ACTION_DOWN is what makes the view receive the following moves and the
                // lift.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                selected = -1;
                if (listener != null) {
                    listener.onCharIndexSelected(null);
                }
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnCharIndexChangedListener {
        void onCharIndexChanged(char c);

        void onCharIndexSelected(String s);
    }
}
