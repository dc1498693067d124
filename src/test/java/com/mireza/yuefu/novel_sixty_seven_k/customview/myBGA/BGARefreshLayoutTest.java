/*
 * Inflates fragment_ranking_no_cate into a plain Activity, fills its RecyclerView with 30 rows of
 * 100 px, and counts the delegate's refresh and load-more calls. Gestures are built as
 * MotionEvents and sent straight to the layout or the list, ten moves per drag, with 100 ms of
 * looper time after each so posted state changes run. The tests then check header text and height
 * and the counters. loadMoreStarts decides what the delegate answers when asked to load more.
 */
package com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mireza.yuefu.novel_sixty_seven_k.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The pull-to-refresh and load-more that the list screens rest on, in a list screen's own layout
 * (fragment_ranking_no_cate), driven by touches the way a user drives it.
 */
@RunWith(RobolectricTestRunner.class)
public class BGARefreshLayoutTest {

    private Activity activity;
    private BGARefreshLayout layout;
    private RecyclerView list;
    /**
     * How many times the delegate was asked to refresh and to load more.
     */
    private int refreshes, loadMores;
    /**
     * The delegate's answer to a load-more request; false unless the load-more test sets it.
     */
    private boolean loadMoreStarts;
    /**
     * Clock for the built events; each drag starts 1000 ms after the previous one, so every
     * gesture has its own down time.
     */
    private long time;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.fragment_ranking_no_cate);
        layout = activity.findViewById(R.id.bga_ranking_no_cate_right);
        list = activity.findViewById(R.id.rv_ranking_no_cate_right);
        // 30 rows of 100 px make 3000 px of content, taller than the screen, so the list can be
        // scrolled to its end.
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new Rows(30));
        layout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                refreshes++;
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                loadMores++;
                return loadMoreStarts;
            }
        });
        // Lets the first layout pass and anything it posted run before a test touches the views.
        idle();
    }

    @Test
    public void pullingDownPastTheHeaderRefreshesUntilTheScreenEndsIt() {
        // The true argument allows load-more; the load-more test shows that a holder made with
        // false never asks for more.
        BGANormalRefreshViewHolder holder = new BGANormalRefreshViewHolder(activity, true);
        layout.setRefreshViewHolder(holder);
        TextView header = (TextView) holder.getRefreshHeaderView();

        // A 300 px pull, from y 100 to 400, goes past the header, so releasing starts one refresh.
        drag(layout, 100, 400);
        assertEquals(1, refreshes);
        assertEquals("正在刷新...", header.getText().toString());
        assertTrue(header.getHeight() > 0);

        // A second pull during a running refresh must not call the delegate again.
        drag(layout, 100, 400);
        assertEquals("no second refresh while one runs", 1, refreshes);

        // The success text shows while the header is still open; one second of looper time later
        // the header has collapsed to height 0.
        layout.endRefreshingFirstSuccess();
        idle();
        assertEquals("刷新成功", header.getText().toString());
        assertTrue(header.getHeight() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, header.getHeight());

        // The error path mirrors success: a new pull refreshes, the failure text shows, and the
        // header collapses within a second.
        drag(layout, 100, 400);
        assertEquals(2, refreshes);
        layout.endRefreshingFirstError();
        assertEquals("刷新失败", header.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, header.getHeight());

        // A refresh the screen starts itself shows without asking the delegate, and ends at once.
        layout.beginClickRefreshing();
        idle();
        assertEquals(2, refreshes);
        assertEquals("正在刷新...", header.getText().toString());
        // endRefreshing collapses the header within the 100 ms idle and shows no result text.
        layout.endRefreshing();
        idle();
        assertEquals(0, header.getHeight());
    }

    @Test
    public void aShortPullOrADisabledPullDoesNotRefresh() {
        BGANormalRefreshViewHolder holder = new BGANormalRefreshViewHolder(activity, true);
        layout.setRefreshViewHolder(holder);

        // A 30 px pull, from 100 to 130, is too short to open the header, so nothing starts.
        drag(layout, 100, 130);
        assertEquals(0, refreshes);
        assertEquals(0, holder.getRefreshHeaderView().getHeight());

        // With pull-down turned off, even the full 300 px pull leaves the header at height 0.
        layout.setPullDownRefreshEnable(false);
        drag(layout, 100, 400);
        assertEquals(0, refreshes);
        assertEquals(0, holder.getRefreshHeaderView().getHeight());
    }

    @Test
    public void theMeiTuanHeaderFollowsThePullAndShowsTheResult() {
        BGAMeiTuanRefreshViewHolder holder = new BGAMeiTuanRefreshViewHolder(activity, true);
        // The pull, release and refreshing animations are set before the holder goes to the
        // layout.
        holder.setPullDownImageResource(R.drawable.refresh_down);
        holder.setChangeToReleaseRefreshAnimResId(R.drawable.change_refresh);
        holder.setRefreshingAnimResId(R.drawable.refresh_refreshing);
        layout.setRefreshViewHolder(holder);
        View header = holder.getRefreshHeaderView();

        drag(layout, 100, 400);
        assertEquals(1, refreshes);
        // After release the refreshing image shows; the success state then switches to
        // ll_refresh_completed with its own text.
        assertEquals(View.VISIBLE, header.findViewById(R.id.iv_meituan_release_refreshing).getVisibility());

        layout.endRefreshingFirstSuccess();
        assertEquals(View.VISIBLE, header.findViewById(R.id.ll_refresh_completed).getVisibility());
        assertEquals("刷新成功", ((TextView) header.findViewById(R.id.tv_meituan_end_refreshing)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, header.getHeight());
    }

    @Test
    public void scrollingToTheEndOfTheListLoadsMoreUntilTheScreenEndsIt() {
        layout.setRefreshViewHolder(new BGANormalRefreshViewHolder(activity, true));
        loadMoreStarts = true;

        // Dragging up by 3400 px, from 400 to -3000, scrolls past all 3000 px of rows; at the end
        // the delegate is asked and, returning true, leaves the layout loading.
        drag(list, 400, -3000);
        assertEquals(1, loadMores);
        assertTrue(layout.isLoadingMore());

        // A short pull down followed by a drag back up to the end makes a second attempt, but with
        // a load running no new call is made.
        drag(list, 100, 300);
        drag(list, 400, 0);
        assertEquals("no second load while one runs", 1, loadMores);

        // Once the load has ended, the same two drags ask again, making 2.
        layout.endLoadingMore();
        assertFalse(layout.isLoadingMore());
        drag(list, 100, 300);
        drag(list, 400, 0);
        assertEquals(2, loadMores);

        // A holder made with load-more off never asks for more.
        layout.endLoadingMore();
        layout.setRefreshViewHolder(new BGANormalRefreshViewHolder(activity, false));
        drag(list, 100, 300);
        drag(list, 400, 0);
        assertEquals(2, loadMores);
    }

    /** A finger put down at fromY and moved in ten steps to toY, then lifted. */
    private void drag(View target, float fromY, float toY) {
        // Moves are 100 ms apart and the lift comes 1100 ms after the down; e.g. a drag from 100
        // to 400 moves through y 130, 160, … 400.
        long down = time += 1000;
        send(target, down, down, MotionEvent.ACTION_DOWN, fromY);
        for (int i = 1; i <= 10; i++) {
            send(target, down, down + i * 100, MotionEvent.ACTION_MOVE, fromY + (toY - fromY) * i / 10);
        }
        send(target, down, down + 1100, MotionEvent.ACTION_UP, toY);
        idle();
    }

    private static void send(View target, long downTime, long eventTime, int action, float y) {
        // x stays at 50, so every drag is purely vertical; the last argument is the meta state.
        MotionEvent event = MotionEvent.obtain(downTime, eventTime, action, 50, y, 0);
        target.dispatchTouchEvent(event);
        // obtain takes the event from a pool, so it goes back after dispatch.
        event.recycle();
    }

    private static void idle() {
        // Long enough for work posted right after a gesture, but short of the one-second collapse
        // that some tests wait for explicitly.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Fixed number of plain TextView rows, each 100 px high.
     */
    private static class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int count;

        Rows(int count) {
            this.count = count;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            // Anonymous subclass because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText("row " + position);
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }
}
