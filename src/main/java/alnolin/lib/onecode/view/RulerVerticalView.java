/*
 * A vertical ruler view that sizes itself from its value range and tick spacing, then draws a
 * baseline, ticks with labels every mSection units, and a pointer line. Dragging moves mScroller.
 * Each pointer draw turns the scroller's final Y back into a value and reports it to the listener.
 * On release, the value is clamped to mMin..mMax and snapped to a whole tick. onMeasure must set
 * mScaleScrollViewRange before the pointer is drawn.
 */
package alnolin.lib.onecode.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

public class RulerVerticalView extends RulerBaseView {

    public RulerVerticalView(Context context) {
        super(context);
    }

    public RulerVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RulerVerticalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RulerVerticalView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void initVar() {
        super.initVar();
        // The height gives each unit one mScaleMargin step; for example, mMin 0, mMax 100 and
        // margin 10 give 1000 px.
        mRectHeight = (mMax - mMin) * mScaleMargin;
        mRectWidth = mScaleHeight * 8;
        mScaleMaxHeight = mScaleHeight * 2;

        // Existing params are updated in place; otherwise new ones are made, so the view's size
        // always follows the ruler.
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            params = new ViewGroup.MarginLayoutParams(mRectWidth, mRectHeight);
        } else {
            params.width = mRectWidth;
            params.height = mRectHeight;
        }
        setLayoutParams(params);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The middle value is mMin plus half the units that fit, using integer division; for
        // example, height 500 and margin 10 give mMin + 25.
        mScaleScrollViewRange = getMeasuredHeight();
        mTempScale = mMin + (mScaleScrollViewRange / mScaleMargin / 2);
        mMidCountScale = mMin + (mScaleScrollViewRange / mScaleMargin / 2);
    }

    @Override
    protected void onDrawLine(Canvas canvas, Paint paint) {
        canvas.drawLine(0, 0, 0, mRectHeight, paint);
    }

    @Override
    protected void onDrawScale(Canvas canvas, Paint paint) {
        // The text size is 22% of the ruler width.
        paint.setTextSize((int) (mRectWidth * 0.22));
        int minTemp = mMin;
        String mValue = null;
        // There is one tick per unit, both ends included. Since minTemp rises by mSection at each
        // labelled tick, each label equals mMin + i.
        for (int i = 0; i <= (mMax - mMin); i++) {
            if (i % mSection == 0) {
                canvas.drawLine(0, (i * mScaleMargin), mScaleMaxHeight, (i * mScaleMargin), paint);

                mValue = String.valueOf(minTemp);
                if (mPointCount > 0) {
                    // With decimal places the label is the raw value divided by 10 to the power
                    // mPointCount. Example: mPointCount 1 and value 235 give "23.5".
                    mValue = String.valueOf((double) minTemp / Math.pow(10, mPointCount));
                }
                // The label sits 40 px right of the long tick, lowered by a third of the text
                // size.
                canvas.drawText(mValue, mScaleMaxHeight + 40, (i * mScaleMargin) + (paint.getTextSize() / 3), paint);
                minTemp = minTemp + mSection;
            } else {
                canvas.drawLine(0, (i * mScaleMargin), mScaleHeight, (i * mScaleMargin), paint);
            }
        }
    }

    @Override
    protected void onDrawPointer(Canvas canvas, Paint paint) {
        //计算当前选中数据
        paint.setColor(mPointerColor);
        // For example, mid 25, finalY 47 and margin 10 give 25 + rint(4.7) = 30, plus mMin.
        int mid = mScaleScrollViewRange / mScaleMargin / 2;

        int finaly = mScroller.getFinalY();

        mCountScale = mid + (int) Math.rint((double) finaly / mScaleMargin) + mMin;

        //返回到滑动监听
        if(mScrollListener!=null) {
            // The value is scaled the same way as the tick labels.
            double aide = mCountScale;
            if(mPointCount>0){
                aide = aide/Math.pow(10, mPointCount);
            }
            mScrollListener.onScaleScroll(mCountScale, aide, mPointCount);
        }

        // The pointer line is wider than a long tick.
        canvas.drawLine(0, mid * mScaleMargin + finaly, mScaleMaxHeight + mScaleHeight, mid * mScaleMargin + finaly, paint);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        int y = (int) event.getY();
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                // Stopping a running scroll makes the new drag start from the current position.
                if (mScroller != null && !mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                mScrollLastX = y;
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (mCountScale < mMin) {
                    mCountScale = mMin;
                }
                if (mCountScale > mMax) {
                    mCountScale = mMax;
                }
                // This inverts the value formula used when drawing the pointer, so the pointer
                // lands exactly on a tick; for example, value 40, middle value 25 and margin 10
                // give 150.
                int finalyy = (mCountScale - mMidCountScale) * mScaleMargin;
                mScroller.setFinalY(finalyy);
                postInvalidate();
                return true;
            }

            case MotionEvent.ACTION_MOVE: {
                // dy is positive when the finger moves up.
                int dy = mScrollLastX - y;
                // Direction comes from comparing with the value seen at the previous move; at a
                // limit, further outward drags go to super instead of scrolling.
                if (mCountScale - mTempScale < 0) {
                    //向下滑动
                    if (mCountScale <= mMin && dy <= 0) {
                        return super.onTouchEvent(event);
                    }
                } else if (mCountScale - mTempScale > 0) {
                    //向上滑动
                    if (mCountScale >= mMax && dy >= 0) {
                        return super.onTouchEvent(event);
                    }
                }
                smoothScrollBy(0, dy);
                mScrollLastX = y;
                postInvalidate();
                // This keeps the value for the next move's direction check.
                mTempScale = mCountScale;
                return true;
            }

            default:

                // Other actions get the default handling.
                return super.onTouchEvent(event);
        }
    }
}
