package com.mitetia.loveasmr;

import static com.mitetia.loveasmr.RequestsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The new request and reply screen, opened by the Requests tab. */
public class NewRequestTest extends HostedTest {

    /** Fills the screen its caller opened and sends it. */
    static NewRequestActivity send(Intent intent, String title, String text) throws Exception {
        // The screen's send needs title and text filled before the click.
        NewRequestActivity screen = Robolectric.buildActivity(NewRequestActivity.class, intent).setup().get();
        screen.titleInput.setText(title);
        screen.textInput.setText(text);
        click(screen, R.id.btnNewRequestSend);
        await(screen::isFinishing);
        return screen;
    }

    @Test
    public void sendsRequestAndReplyAndCloses() throws Exception {
        CoreActivity core = startApp();
        login("listener", "listen123");
        RequestsFragment tab = tab(core);
        choose(tab, 1);
        click(core, R.id.btnRequestNew);
        Intent asked = shadowOf(core).getNextStartedActivity();
        assertEquals(NewRequestActivity.class.getName(), asked.getComponent().getClassName());
        NewRequestActivity screen = send(asked, "Dark mode", "A dark theme for the night.");
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // back on the tab, the list reloads with the new request first
        shadowOf(core).receiveResult(asked, Activity.RESULT_OK, null);
        // Two rows: the one already in the category plus the new request.
        await(() -> tab.requestsList.getAdapter() != null && tab.requestsList.getAdapter().getCount() == 2);
        assertEquals("Dark mode", text(item(tab, 0), R.id.txtRequestListTitle));
        item(tab, 0).findViewById(R.id.btnRequestListReply).performClick();
        // The reply screen is started through the application, and a reply is sent with an empty
        // title.
        send(shadowOf(app).getNextStartedActivity(), "", "Yes please.");
        refresh(tab);
        // The reply shows as the first reply under the request.
        assertEquals("Yes please.", text(reply(item(tab, 0), 0), R.id.txtRequestListText));
    }
}
