/*
 * Robolectric tests of EasyAdapter bound to a RecyclerView in a live Activity. Rows are chosen by
 * the data's class, by an empty row when there is no data, or by a registered key shown in place
 * of the data. A drag to the end triggers one load, and no second one until more data arrives.
 * Helpers lay out the list to read its row texts and simulate finger drags. The last tests check
 * removals and data set from another thread.
 */
package br.ixdavio.easyadapter

import android.app.Activity
import android.os.SystemClock
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** EasyAdapter binds its rows in a RecyclerView, with the empty row, custom keys and load-more. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EasyAdapterTest {

    /**
     * Every binder uses simple_list_item_1, whose TextView is text1.
     */
    private val row = android.R.layout.simple_list_item_1
    private val text = android.R.id.text1

    private fun texts(recycler: RecyclerView): List<String> {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 480, 400)
        // Layout at 480 by 400 binds the visible rows so their texts can be read in order.
        return (0 until recycler.childCount).map { recycler.getChildAt(it).findViewById<TextView>(text)!!.text.toString() }
    }

    /**
     * Ten moves each cover a tenth of dy upward, so a positive dy scrolls toward the end; idling
     * the looper then runs the callbacks posted to the main thread.
     */
    private fun drag(recycler: RecyclerView, dy: Float) {
        val t = SystemClock.uptimeMillis()
        recycler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 300f, 0))
        for (i in 1..10) {
            recycler.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100f, 300f - dy * i / 10, 0))
        }
        recycler.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100f, 300f - dy, 0))
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun bindsDataRowsEmptyRowCustomKeysAndLoadsMore() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val recycler = RecyclerView(activity)
        recycler.layoutManager = LinearLayoutManager(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(recycler) })
        var loads = 0
        val adapter = EasyAdapter()
                .mapEmpty(row) { text(text, "nothing yet") }
                .map<String>(row) { s, injector -> injector.text(text, "pile $s") }
                .map<Int>(row) { n, injector -> injector.text(text, "$n kWh") }
                .register<String>("error", row) { message, injector -> injector.text(text, "error: $message") }
        adapter.setOnLoadMoreListener { loads++ }
        adapter.attachTo(recycler)

        assertEquals(listOf("nothing yet"), texts(recycler))

        // Each item picks its binder by class, so the String and the Int get different texts.
        adapter.setData(listOf("A1", 7))
        assertEquals(listOf("pile A1", "7 kWh"), texts(recycler))

        adapter.show("error", "offline")
        // The registered error row replaces the data until showData brings it back.
        assertEquals(listOf("error: offline"), texts(recycler))
        adapter.showData()
        assertEquals(listOf("pile A1", "7 kWh"), texts(recycler))

        // 32 rows no longer fit in 400 px, so the list can scroll.
        adapter.addData((1..30).map { it.toString() })
        texts(recycler)
        drag(recycler, 100f)      // the first growth of the list only arms the listener
        drag(recycler, 5000f)     // at the bottom: one load
        assertEquals(1, loads)
        drag(recycler, 100f)      // no new data yet: no second load
        assertEquals(1, loads)
    }

    private fun attached(): Pair<RecyclerView, EasyAdapter> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val recycler = RecyclerView(activity)
        recycler.layoutManager = LinearLayoutManager(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(recycler) })
        val adapter = EasyAdapter().mapEmpty(row) { text(text, "nothing yet") }
                .map<String>(row) { s, injector -> injector.text(text, "pile $s") }
        adapter.attachTo(recycler)
        return Pair(recycler, adapter)
    }

    @Test
    fun removingTheLastRowShowsTheEmptyRow() {
        val (recycler, adapter) = attached()
        adapter.setData(listOf("A"))
        assertEquals(listOf("pile A"), texts(recycler))
        adapter.removeAt(0)
        // Removing the only row brings back the empty row; removing by value below does the same.
        assertEquals(listOf("nothing yet"), texts(recycler))
        adapter.addData("B")
        texts(recycler)
        adapter.removeData("B")
        assertEquals(listOf("nothing yet"), texts(recycler))
    }

    @Test
    fun dataSetFromABackgroundThreadIsShownWhole() {
        val (recycler, adapter) = attached()
        texts(recycler)
        // join waits for the thread, and idling then runs what setData posted to the main thread,
        // so both rows appear together.
        Thread { adapter.setData(listOf("A", "B")) }.apply { start() }.join()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("pile A", "pile B"), texts(recycler))
    }
}
