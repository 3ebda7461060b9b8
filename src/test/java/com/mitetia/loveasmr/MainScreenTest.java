package com.mitetia.loveasmr;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.junit.Test;

public class MainScreenTest extends HostedTest {

    // runs the pager's scrolling as frames would (nothing is drawn here)
    static void settle(CoreActivity core) {
        // 20 steps of 50 ms give one second of looper time. computeScroll moves the scroller on
        // each step.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            core.pager.computeScroll();
        }
        idle();
    }

    // a finger's sideways swipe to the left, from (x, y) in the window, over two thirds of the pager
    static void swipe(CoreActivity core, float x, float y) {
        View window = core.getWindow().getDecorView();
        // Ten moves of width/15 cover two thirds of the pager.
        float step = core.pager.getWidth() / 15f;
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x - step * i, y, 0));
        }
        // The finger lifts 10 ms after the last move, where that move ended.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x - step * 10, y, 0));
    }

    @Test
    public void tabsAndSwipes() throws Exception {
        CoreActivity core = startApp();
        int[] ids = {R.id.tabOne, R.id.tabTwo, R.id.tabThree, R.id.tabFour, R.id.tabFive};
        FragmentListAdapter pages = (FragmentListAdapter) core.pager.getAdapter();
        assertEquals(5, pages.getCount());
        // Going from the last tab back to the first makes each click change the page.
        for (int i = 4; i >= 0; i--) {
            click(core, ids[i]);
            settle(core);
            assertEquals(i, core.pager.getCurrentItem());
            assertTrue(core.tabs[i].isSelected());
            assertTrue(pages.getItem(i).isAdded());
        }
        // swipe left through the pages: the listener marks the tab
        for (int i = 1; i < 5; i++) {
            core.pager.beginFakeDrag();
            // 0.7 of a width is past half, so the page turns when the drag ends.
            core.pager.fakeDragBy(-core.pager.getWidth() * 0.7f);
            core.pager.endFakeDrag();
            settle(core);
            // The page has settled exactly on a page boundary.
            assertEquals(i * core.pager.getWidth(), core.pager.getScrollX());
            assertEquals(i, core.pager.getCurrentItem());
            assertTrue(core.tabs[i].isSelected());
            assertFalse(core.tabs[i - 1].isSelected());
        }
        // a swipe that starts on a request category's label turns the page too
        click(core, R.id.tabFour);
        RequestsFragment requests = (RequestsFragment) pages.getItem(3);
        // The grid fills only once the pager has settled on the page.
        await(() -> {
            settle(core);
            return requests.categoriesGrid.getChildCount() > 0;
        });
        View label = requests.categoriesGrid.getChildAt(0).findViewById(R.id.tProfileAlbumTitle);
        int[] at = new int[2];
        label.getLocationInWindow(at);
        // Window coordinates, so the touch starts on the label itself rather than on empty pager
        // space.
        swipe(core, at[0] + label.getWidth() / 2f, at[1] + label.getHeight() / 2f);
        settle(core);
        assertEquals(4, core.pager.getCurrentItem());
    }
}
