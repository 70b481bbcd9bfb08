package alnolin.lib.onecode.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Scroller;

/**
 * 刻度尺的基类: holds the scale (mMin to mMax, a tick every mScaleMargin pixels, a long labelled
 * tick every mSection, mPointCount decimal places) and scrolls the view through mScroller; a
 * subclass sizes it in initVar, draws it in the three onDraw hooks and reports the value under the
 * pointer to the OnScrollListener.
 */
public abstract class RulerBaseView extends View {

    public interface OnScrollListener {
        /**
         * scale is the raw value under the pointer, value the same with pointCount decimals.
         */
        void onScaleScroll(int scale, double value, int pointCount);
    }

    /**
     * Scale range, labelled-section length and decimals; a subclass may change them in initVar.
     */
    protected int mMin = 0;
    protected int mMax = 100;
    protected int mSection = 10;
    protected int mPointCount = 0;
    protected int mScaleMargin;
    protected int mScaleHeight;
    protected int mScaleMaxHeight;
    protected int mRectWidth;
    protected int mRectHeight;
    private int mScaleColor = Color.DKGRAY;
    protected int mPointerColor = Color.RED;
    /**
     * The visible length along the scale, and the values under the pointer: now, at the last move,
     * and at scroll offset 0.
     */
    protected int mScaleScrollViewRange;
    protected int mCountScale;
    protected int mTempScale;
    protected int mMidCountScale;
    protected int mScrollLastX;
    protected Scroller mScroller;
    protected OnScrollListener mScrollListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RulerBaseView(Context context) {
        super(context);
        // initVar runs from the constructor, before a subclass's field initialisers, so a
        // subclass's initVar cannot rely on those fields.
        initVar();
    }

    public RulerBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initVar();
    }

    public RulerBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initVar();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RulerBaseView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initVar();
    }

    /**
     * Sets the sizes from the display density; subclasses size the view after calling it.
     */
    protected void initVar() {
        float dp = getResources().getDisplayMetrics().density;
        // Ticks 10dp apart and short ticks 10dp tall.
        mScaleMargin = (int) (10 * dp);
        mScaleHeight = (int) (10 * dp);
        mScroller = new Scroller(getContext());
        // At least one pixel, so low-density screens still draw the lines.
        mPaint.setStrokeWidth(Math.max(1, dp));
    }

    public void setScrollListener(OnScrollListener listener) {
        mScrollListener = listener;
    }

    protected abstract void onDrawLine(Canvas canvas, Paint paint);

    protected abstract void onDrawScale(Canvas canvas, Paint paint);

    protected abstract void onDrawPointer(Canvas canvas, Paint paint);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Every hook gets this one paint; a hook that changes it changes it for the hooks after.
        // The pointer is drawn last, on top.
        mPaint.setColor(mScaleColor);
        onDrawLine(canvas, mPaint);
        onDrawScale(canvas, mPaint);
        onDrawPointer(canvas, mPaint);
    }

    /**
     * Scrolls the view by (dx, dy) from where the running scroll ends.
     */
    protected void smoothScrollBy(int dx, int dy) {
        // Starting from where the running scroll ends keeps calls additive: two calls of 30 during
        // one scroll end 60 from the start.
        mScroller.startScroll(mScroller.getFinalX(), mScroller.getFinalY(), dx, dy);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            // Each frame moves to the scroller's position and asks for another until the scroll is
            // done.
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidate();
        }
        super.computeScroll();
    }
}
