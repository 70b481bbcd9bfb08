/*
 * Robolectric tests for RefreshBaseActivity through a small ListActivity. They check how each
 * onDataSuccess call replaces, merges, sorts or clears the list, and how cached results give way
 * to fresh ones. They also check which status overlay shows for empty or failed results and how
 * its retry reloads. A live screen receives EventBus posts and is ActivityTask's last entry, and
 * both end at destroy. Helpers lay out the RecyclerView so its rows can be read as text.
 */
package alnolin.lib.onecode;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import alnolin.lib.onecode.base.BaseViewHolder;
import alnolin.lib.onecode.base.RefreshBaseActivity;
import alnolin.lib.onecode.utils.ActivityTask;
import alnolin.lib.onecode.utils.LayoutManagerUtil;

import com.telbetro.smartchargepile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

/**
 * RefreshBaseActivity's list rules (through a tiny screen of its own) and BaseActivity's life:
 * EventBus while it lives, ActivityTask.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RefreshBaseActivityTest {

    /**
     * Exposes the base's protected list and isclearList, counts loadData calls, and subscribes to
     * EventBus tag test.
     */
    public static class ListActivity extends RefreshBaseActivity<String> {
        int loads;
        List<String> events = new ArrayList<>();

        @Override
        public void setContentView(int layoutResID) {
            // Whatever layout the base asks for is replaced by a RecyclerView with
            // R.id.recycler_view, which the helpers look up.
            RecyclerView recycler = new RecyclerView(this);
            recycler.setId(R.id.recycler_view);
            setContentView(recycler);
        }

        @Override
        public int getLayoutId() {
            return 0;
        }

        @Override
        public RecyclerView.LayoutManager getLayoutManager() {
            return LayoutManagerUtil.getList(this);
        }

        @Override
        protected int getItemType(String model) {
            // A leading + gives view type 1; getItem prefixes each row's text with its type, so
            // row 1+a shows that the type reached the holder.
            return model.startsWith("+") ? 1 : 0;
        }

        @Override
        protected BaseViewHolder<String> getItem(final int viewType) {
            return new BaseViewHolder<String>(new TextView(this)) {
                @Override
                public void initView(String model, int position) {
                    ((TextView) itemView).setText(viewType + model);
                }
            };
        }

        @Override
        public void loadData(boolean isLoadMore, boolean showLoading) {
            // Calls the base first so its loading logic still runs; loads then counts every call,
            // including the retry's.
            super.loadData(isLoadMore, showLoading);
            loads++;
        }

        List<String> list() {
            return list;
        }

        void setClear() {
            isclearList = true;
        }

        @Subscriber(tag = "test")
        public void onTest(String s) {
            events.add(s);
        }

        @Override
        public String getPageName() {
            return "list";
        }
    }

    private static List<String> rows(ListActivity a) {
        RecyclerView recycler = a.findViewById(R.id.recycler_view);
        // Measuring and laying out at 480 by 800 makes the RecyclerView create its child views
        // now, so their texts can be read.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 800);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            rows.add(((TextView) recycler.getChildAt(i)).getText().toString());
        }
        return rows;
    }

    /**
     * The status over the content: the text of 2 or 4, "loading" for 1, "" when hidden.
     */
    private static String status(ListActivity a) {
        ViewGroup content = a.findViewById(android.R.id.content);
        // An overlay, when present, sits over the RecyclerView as the last content child.
        ViewGroup lay = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        if (lay instanceof RecyclerView || lay.getVisibility() != View.VISIBLE) {
            return "";
        }
        TextView txt = (TextView) lay.getChildAt(1);
        return txt.getVisibility() == View.VISIBLE ? txt.getText().toString() : "loading";
    }

    @Test
    public void freshLoadReplacesOthersMergeSortedAndEmptyListShowsStatus() {
        ListActivity a = Robolectric.buildActivity(ListActivity.class).setup().get();

        a.loadData(false, false);
        // A fresh load replaces the list, and a non-empty result hides the status even with code
        // 2.
        a.onDataSuccess(Arrays.asList("b", "+a"), 2, false);
        assertEquals(Arrays.asList("0b", "1+a"), rows(a));
        assertEquals("", status(a));

        // not a fresh load: equal models take their place, new ones are added, then sorted
        a.onDataSuccess(Arrays.asList("c", "b"), 0, false, Collections.<String>reverseOrder());
        // Merge then sort: b replaces its equal and c is added, giving b, +a, c; reverse order
        // yields c, b, +a, since + sorts before letters.
        assertEquals(Arrays.asList("c", "b", "+a"), a.list());

        a.setClear();
        // With isclearList set, this result replaces the list outside a fresh load.
        a.onDataSuccess(Collections.singletonList("d"), 0, false);
        assertEquals(Collections.singletonList("d"), a.list());

        // cached data stays only until the fresh data of the same load
        a.loadData(false, false);
        a.onDataSuccess(Collections.singletonList("cached"), 0, true);
        a.onDataSuccess(Collections.singletonList("fresh"), 0, false);
        a.onDataSuccess(Collections.singletonList("more"), 0, false);
        // Within one load, fresh replaces cached, and more merges after it.
        assertEquals(Arrays.asList("fresh", "more"), a.list());

        // a failed load empties the list and offers a retry, which shows loading
        a.loadData(false, false);
        a.onDataSuccess(null, 4, false);
        // A null result with code 4 empties the list and shows the failed text.
        assertEquals(Collections.emptyList(), rows(a));
        assertEquals(a.getString(R.string.onecode_status_failed), status(a));
        int loads = a.loads;
        ((ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(1)).getChildAt(1).performClick();
        // The click went to the text view of the overlay, content child 1, and called loadData
        // once.
        assertEquals(loads + 1, a.loads);
        assertEquals("loading", status(a));
        a.onDataSuccess(null, 2, false);
        // Code 2 with no data shows the empty text instead.
        assertEquals(a.getString(R.string.onecode_status_empty), status(a));
        a.onDataSuccess(Collections.singletonList("x"), 0, false);
        assertEquals("", status(a));
    }

    @Test
    public void screenGetsEventsAndIsTrackedWhileItLives() {
        ActivityController<ListActivity> controller = Robolectric.buildActivity(ListActivity.class).setup();
        ListActivity a = controller.get();
        EventBus.getDefault().post("one", "test");
        // After setup the screen is ActivityTask's last entry and has received the post under tag
        // test.
        assertSame(a, ActivityTask.init().getLast());

        controller.pause().stop().destroy();
        EventBus.getDefault().post("two", "test");
        // After destroy the second post does not reach it, and it is no longer the last entry.
        assertEquals(Collections.singletonList("one"), a.events);
        assertNotSame(a, ActivityTask.init().getLast());
    }
}
