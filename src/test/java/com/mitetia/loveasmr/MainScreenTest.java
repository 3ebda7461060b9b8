package com.mitetia.loveasmr;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;

public class MainScreenTest extends HostedTest {

    // runs the pager's scrolling as frames would (nothing is drawn here)
    static void settle(CoreActivity core) {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            core.pager.computeScroll();
        }
        idle();
    }

    @Test
    public void tabsAndSwipes() throws Exception {
        CoreActivity core = startApp();
        int[] ids = {R.id.tabOne, R.id.tabTwo, R.id.tabThree, R.id.tabFour, R.id.tabFive};
        FragmentListAdapter pages = (FragmentListAdapter) core.pager.getAdapter();
        assertEquals(5, pages.getCount());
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
            core.pager.fakeDragBy(-core.pager.getWidth() * 0.7f);
            core.pager.endFakeDrag();
            settle(core);
            assertEquals(i * core.pager.getWidth(), core.pager.getScrollX());
            assertEquals(i, core.pager.getCurrentItem());
            assertTrue(core.tabs[i].isSelected());
            assertFalse(core.tabs[i - 1].isSelected());
        }
    }
}
