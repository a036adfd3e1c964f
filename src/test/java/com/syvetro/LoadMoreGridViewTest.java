/*
 * Checks that LoadMoreGridView and HeaderLoadMoreGridView call their load-more listener once when
 * a touch drag reaches the end, not again until onLoadMoreComplete runs, and not without a drag or
 * when every item fits. show fills, lays out and listens to a grid, drag sends synthetic touches,
 * and loadsOnceUntilComplete runs one scenario for both classes; JUnit builds a fresh instance for
 * each test, which resets the counters.
 */
package com.syvetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoadMoreGridViewTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Incremented by the load-more listener each test sets on its grids.
     */
    private int loads;
    /**
     * Scroll states in the order the listener set on the grid receives them.
     */
    private final List<Integer> states = new ArrayList<>();
    private int scrolls;

    private void show(GridView grid, int items) {
        List<String> data = new ArrayList<>();
        for (int i = 0; i < items; i++) {
            data.add("item " + i);
        }
        grid.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, data));
        grid.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                states.add(scrollState);
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                scrolls++;
            }
        });
        // A view with a parent cannot become content again, so the grid is attached only once.
        if (grid.getParent() == null) {
            Robolectric.buildActivity(Activity.class).setup().get().setContentView(grid);
        }
        // Runs the posted layout passes so the cells exist and the first onScroll has arrived
        // before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A user's drag, in steps as the finger moves: a positive distance scrolls towards the end. */
    private static void drag(GridView grid, int distance) {
        long t = SystemClock.uptimeMillis();
        float y = distance > 0 ? 250 : 50;
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 150, y, 0));
        // One move per 100 pixels: 8000 gives 80 moves, taking y from 250 to -7750, and -500 gives
        // five, taking y from 50 to 550.
        for (int moved = 0; moved < Math.abs(distance); moved += 100) {
            y -= Math.signum(distance) * 100;
            grid.dispatchTouchEvent(MotionEvent.obtain(t, t + moved, MotionEvent.ACTION_MOVE, 150, y, 0));
        }
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 5000, MotionEvent.ACTION_UP, 150, y, 0));
    }

    private void loadsOnceUntilComplete(GridView grid, Runnable onLoadMoreComplete) {
        show(grid, 100);
        assertTrue(scrolls > 0);

        // Far past the end of 100 items: one load, and a touch scroll then idle, with no fling
        // between.
        drag(grid, 8000);
        assertEquals(1, loads);
        assertEquals(List.of(AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL,
                AbsListView.OnScrollListener.SCROLL_STATE_IDLE), states);

        // Back up and down to the end again: still one load, because the first has not been
        // completed.
        drag(grid, -500);
        drag(grid, 1000);
        assertEquals(1, loads);

        // After completion the same back-and-forth reaches the end anew and loads a second time.
        onLoadMoreComplete.run();
        drag(grid, -500);
        drag(grid, 1000);
        assertEquals(2, loads);
    }

    @Test
    public void loadMoreGridViewLoadsOnceAtTheEndUntilComplete() {
        LoadMoreGridView grid = new LoadMoreGridView(context);
        grid.setOnLoadMoreListener(() -> loads++);
        loadsOnceUntilComplete(grid, grid::onLoadMoreComplete);
    }

    @Test
    public void headerLoadMoreGridViewLoadsOnceAtTheEndUntilComplete() {
        HeaderLoadMoreGridView grid = new HeaderLoadMoreGridView(context);
        grid.setOnLoadMoreListener(() -> loads++);
        loadsOnceUntilComplete(grid, grid::onLoadMoreComplete);
    }

    @Test
    public void noLoadWhileIdleNorWhenAllItemsFit() {
        LoadMoreGridView plain = new LoadMoreGridView(context);
        HeaderLoadMoreGridView header = new HeaderLoadMoreGridView(context);
        plain.setOnLoadMoreListener(() -> loads++);
        header.setOnLoadMoreListener(() -> loads++);
        for (GridView grid : List.of(plain, header)) {
            show(grid, 100);
            // Jumps to the last item without any touch; the check below confirms it is on screen,
            // and no load may follow.
            grid.setSelection(99);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(99, grid.getLastVisiblePosition());

            // A drag reports no scroll when all items fit, so the grid gets those calls as
            // AbsListView would make them.
            AbsListView.OnScrollListener self = (AbsListView.OnScrollListener) grid;
            self.onScrollStateChanged(grid, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
            // Three visible out of three in total: every item fits.
            self.onScroll(grid, 0, 3, 3);
        }
        assertEquals(0, loads);
    }
}
