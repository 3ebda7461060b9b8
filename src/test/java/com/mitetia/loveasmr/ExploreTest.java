package com.mitetia.loveasmr;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.widget.AbsListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

public class ExploreTest extends HostedTest {

    static ExploreFragment explore(CoreActivity core) {
        // Explore is the pager's first page.
        return (ExploreFragment) ((FragmentListAdapter) core.pager.getAdapter()).getItem(0);
    }

    static String row(ExploreFragment ex, int i, int id) {
        // This builds a fresh row view for position i, since the list is never laid out here.
        return ((TextView) ex.resultList.getAdapter().getView(i, null, ex.resultList).findViewById(id)).getText().toString();
    }

    // waits for a new first page (the search clears the list first)
    static void results(ExploreFragment ex, int count) throws Exception {
        await(() -> ex.resultList.getAdapter() != null);
        assertEquals(count, ex.resultList.getAdapter().getCount());
    }

    // the explore page on a fresh start; its scroll listener is kept apart, so only the test scrolls
    static ExploreFragment start(CoreActivity core) throws Exception {
        ExploreFragment ex = explore(core);
        await(() -> ex.keywordGrid.getAdapter() != null);
        // The listener is dropped so that layout passes never load pages on their own.
        ex.resultList.setOnScrollListener(null);
        return ex;
    }

    @Test
    public void searchesByCategoryAndQuery() throws Exception {
        ExploreFragment ex = start(startApp());
        assertEquals(4, ex.keywordGrid.getAdapter().getCount());
        // Keyword 1 fills the search box and searches at once.
        ex.keywordGrid.getAdapter().getView(1, null, ex.keywordGrid).performClick();
        assertEquals("RAIN", ex.searchInput.getText().toString());
        results(ex, 4);
        assertFalse(shown(ex.keywordGrid));
        assertEquals("Rainy Room ASMR", row(ex, 0, R.id.txtListArtist));
        assertEquals("Ocean Waves at Night", row(ex, 1, R.id.txtListTitle));

        ex.searchInput.setText("whisper");
        ex.searchInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        results(ex, 4);
        assertEquals("Gentle Whispers", row(ex, 0, R.id.txtListArtist));
        ex.searchInput.setText("tapping");
        click(ex.getActivity(), R.id.bExploreQuerySubmit);
        results(ex, 3);
        assertEquals("Bubble Wrap and Paper", row(ex, 0, R.id.txtListTitle));

        assertTrue(shown(ex.clearButton));
        click(ex.getActivity(), R.id.bExploreClearSearch);
        assertEquals("", ex.searchInput.getText().toString());
        assertTrue(shown(ex.keywordGrid));
        // Clearing empties the results as well as the box.
        assertFalse(shown(ex.refreshLayout));

        assertTrue(shown(ex.tourLayout));
        ex.tourLayout.performClick();
        assertFalse(shown(ex.tourLayout));
        // A new main screen keeps the tour dismissed.
        ExploreFragment again = start(Robolectric.buildActivity(CoreActivity.class).setup().get());
        assertFalse(shown(again.tourLayout));
    }

    @Test
    public void nextPageAfterThresholdOnly() throws Exception {
        CoreActivity core = startApp();
        // The listener is taken before start() detaches it, and is then called by hand with
        // made-up row counts.
        AbsListView.OnScrollListener scroll = ReflectionHelpers.getField(explore(core).resultList, "mOnScrollListener");
        ExploreFragment ex = start(core);
        click(core, R.id.bExploreQuerySubmit);
        results(ex, 11);
        // as if 40 rows were loaded: the next page comes when 14 or fewer are left below the view
        scroll.onScroll(ex.resultList, 0, 11, 11);
        // 21 + 4 = 25, so 15 rows are left below, one more than the threshold, and no page loads.
        scroll.onScroll(ex.resultList, 21, 4, 40);
        assertEquals(1, ex.page);
        // 22 + 4 = 26 leaves 14 rows, which asks for page 2.
        scroll.onScroll(ex.resultList, 22, 4, 40);
        assertEquals(2, ex.page);
        // While page 2 is on its way, further scrolls do not ask again.
        scroll.onScroll(ex.resultList, 23, 4, 40);
        scroll.onScroll(ex.resultList, 24, 4, 40);
        assertEquals(2, ex.page);
        // The real second page adds two rows to the 11, giving 13.
        await(() -> ex.resultList.getAdapter().getCount() == 13);
        assertEquals("Ear to Ear Whispers for Sleep", row(ex, 12, R.id.txtListTitle));
    }

    @Test
    public void sortAndFilterReachTheServer() throws Exception {
        CoreActivity core = startApp();
        ExploreFragment ex = start(core);
        click(core, R.id.bExploreQuerySubmit);
        results(ex, 11);
        assertEquals("Ocean Waves at Night", row(ex, 0, R.id.txtListTitle));
        click(core, R.id.bExploreOrder);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        results(ex, 11);
        // The order button no longer shows as active after the choice.
        assertFalse(ex.orderButton.isActivated());
        assertEquals("Rain on a Tin Roof (1 Hour)", row(ex, 0, R.id.txtListTitle));
        assertEquals("Thunderstorm at the Cabin", row(ex, 1, R.id.txtListTitle));
        click(core, R.id.bExploreFilter);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // The filter keeps the chosen order: the first two titles match those of the sort.
        results(ex, 4);
        String titles = "";
        for (int i = 0; i < 4; i++) {
            titles += row(ex, i, R.id.txtListTitle) + ", ";
        }
        assertEquals("Rain on a Tin Roof (1 Hour), Thunderstorm at the Cabin, Whispered Book Reading, Doctor Check-up Roleplay, ", titles);
    }
}
