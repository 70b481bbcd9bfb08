/*
 * Robolectric tests of RulerVerticalView. A recording Canvas captures the y of each horizontal
 * line and every label drawn, while a scroll listener collects the values the ruler reports. The
 * first test checks the default 0 to 100 scale, the pointer staying at mid-height as a drag
 * scrolls the view, and the stop at the maximum. The second sets two decimal places and checks
 * labels and values in hundredths.
 */
package alnolin.lib.onecode;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import alnolin.lib.onecode.view.RulerBaseView;
import alnolin.lib.onecode.view.RulerVerticalView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The vertical ruler draws its ticks and labels and reports the value under its pointer
 * as it is dragged.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RulerVerticalViewTest {

    /**
     * Records what the ruler draws: horizontal lines as their y, and the labels.
     */
    private static class Recorder extends Canvas {
        final List<Float> ticks = new ArrayList<>();
        final List<String> labels = new ArrayList<>();

        @Override
        public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
            // Only lines with equal start and end y are kept, so vertical strokes are ignored.
            if (startY == stopY) {
                ticks.add(startY);
            }
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            labels.add(text);
        }
    }

    private final List<Integer> values = new ArrayList<>();

    private Recorder draw(View view) {
        Recorder canvas = new Recorder();
        view.draw(canvas);
        return canvas;
    }

    /**
     * x stays at 10; only y differs between calls.
     */
    private static void touch(View view, int action, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, y, 0));
    }

    @Test
    public void drawsTicksAndLabelsAndReportsTheValueUnderThePointerAsItScrolls() {
        RulerVerticalView ruler = new RulerVerticalView(RuntimeEnvironment.getApplication());
        ruler.setScrollListener(new RulerBaseView.OnScrollListener() {
            @Override
            public void onScaleScroll(int scale, double value, int pointCount) {
                values.add(scale);
            }
        });
        ruler.measure(View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        ruler.layout(0, 0, 80, 400);

        // 0 to 100, a tick each 10 px, labelled every 10; the pointer (last line) at the middle
        Recorder first = draw(ruler);
        // 101 ticks for 0 through 100, plus the pointer line.
        assertEquals(102, first.ticks.size());
        assertEquals(Arrays.asList("0", "10", "20", "30", "40", "50", "60", "70", "80", "90", "100"), first.labels);
        // The pointer sits at half of the 400 px height.
        assertEquals(200f, first.ticks.get(101), 0);
        // 200 px from the top at 10 px per tick gives 20.
        assertEquals(20, (int) values.get(values.size() - 1));

        // dragging up by 100 px moves the pointer 10 ticks on, and the view scrolls to keep it in
        // the middle
        touch(ruler, MotionEvent.ACTION_DOWN, 300);
        // Two 50 px moves, each followed by a draw, add up to the 100 px drag from y 300 to 200.
        touch(ruler, MotionEvent.ACTION_MOVE, 250);
        draw(ruler);
        touch(ruler, MotionEvent.ACTION_MOVE, 200);
        draw(ruler);
        touch(ruler, MotionEvent.ACTION_UP, 200);
        Recorder moved = draw(ruler);
        // 20 plus 100 px at 10 px per tick gives 30.
        assertEquals(30, (int) values.get(values.size() - 1));
        // Idling one second lets the scroll run out; computeScroll then applies its final offset
        // before the pointer's on-screen y is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ruler.computeScroll();
        assertEquals(200f, moved.ticks.get(101) - ruler.getScrollY(), 0);

        // a drag past the end stops at the maximum
        touch(ruler, MotionEvent.ACTION_DOWN, 300);
        // A 1000 px drag would add 100 ticks to 30, but the report stops at 100.
        touch(ruler, MotionEvent.ACTION_MOVE, -700);
        draw(ruler);
        touch(ruler, MotionEvent.ACTION_UP, -700);
        draw(ruler);
        assertEquals(100, (int) values.get(values.size() - 1));
    }

    @Test
    public void withTwoDecimalPlacesLabelsAndTheReportedValueAreHundredths() {
        List<Double> decimals = new ArrayList<>();
        RulerVerticalView ruler = new RulerVerticalView(RuntimeEnvironment.getApplication()) {
            {
                // Set in an instance initializer, so it holds before the listener is set and
                // before any draw.
                mPointCount = 2;
            }
        };
        ruler.setScrollListener((scale, value, pointCount) -> decimals.add(value));
        ruler.measure(View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        Recorder canvas = draw(ruler);
        // Index 5 is 50 ticks of 0.01 each, drawn as 0.5.
        assertEquals("0.5", canvas.labels.get(5));
        // The first report is 20 ticks down at 0.01 each, giving 0.2.
        assertEquals(0.2, decimals.get(0), 1e-9);
    }
}
