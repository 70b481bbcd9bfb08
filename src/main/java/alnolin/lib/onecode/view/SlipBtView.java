/*
 * One boolean holds the switch state, and each change, whether by tap or by open()/close(), goes
 * through set(). set() redraws and notifies only when the value really differs, so repeated open()
 * calls are silent. onDraw paints a pill in the state's colour with a white knob at the matching
 * end.
 */
package alnolin.lib.onecode.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关按钮: a tap flips it and tells the listener (isCode false); open() and close() set it from
 * code and tell the listener with isCode true when it changes.
 */
public class SlipBtView extends View {

    public interface SlipChangeListener {
        void onChange(boolean isOpen, boolean isCode);
    }

    private boolean open;
    private SlipChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SlipBtView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setSlipChangeListener(SlipChangeListener listener) {
        this.listener = listener;
    }

    public boolean isOpen() {
        return open;
    }

    public void open() {
        set(true, true);
    }

    public void close() {
        set(false, true);
    }

    private void set(boolean open, boolean isCode) {
        if (this.open != open) {
            // The state is stored before the listener runs, so isOpen() inside onChange already
            // reports the new value.
            this.open = open;
            invalidate();
            if (listener != null) {
                listener.onChange(open, isCode);
            }
        }
    }

    @Override
    public boolean performClick() {
        set(!open, false);
        // The state flips first, so listeners set with setOnClickListener, which
        // super.performClick() calls, already see the new state.
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float dp = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (48 * dp), widthMeasureSpec), resolveSize((int) (22 * dp), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // r is half the height, so the ends are semicircles, and the knob's radius r - h/10 leaves
        // a rim. For example, h = 44 gives r = 22, a knob radius of 17.6, and a knob centred at x
        // = 22 when closed or w - 22 when open.
        float h = getHeight(), w = getWidth(), r = h / 2;
        rect.set(0, 0, w, h);
        paint.setColor(open ? Color.parseColor("#4CAF50") : Color.parseColor("#BDBDBD"));
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(open ? w - r : r, r, r - h / 10, paint);
    }
}
