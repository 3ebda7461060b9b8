package com.mitetia.loveasmr;

import static org.junit.Assert.*;

import java.net.SocketTimeoutException;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ApiResponseTest extends HostedTest {

    @Test
    public void statusAndFailureHandling() throws Exception {
        // Arrays, because the lambdas cannot assign to local variables.
        JSONObject[] got = new JSONObject[2];
        String[] error = new String[1];
        // status ok: the json listener
        ApiRequest ok = new ApiRequest(app, null);
        ok.setJsonListener(json -> got[0] = json);
        ok.getJson(ok.buildUrl("/api/config"));
        await(() -> got[0] != null);
        assertEquals("ok", got[0].getString("status"));
        // another status (an unknown caller): the complete listener only
        got[0] = null;
        ApiRequest refused = new ApiRequest(app, null);
        refused.setJsonListener(json -> got[0] = json);
        refused.setRefusedListener(json -> got[1] = json);
        refused.getJson(refused.buildUrl("/api/profile"));
        await(() -> got[1] != null);
        assertEquals("Invalid user", got[1].getString("msg"));
        // no complete listener: a toast of msg
        ApiRequest toast = new ApiRequest(app, null);
        toast.getJson(toast.buildUrl("/api/profile"));
        await(() -> "Invalid user".equals(ShadowToast.getTextOfLatestToast()));
        // HTTP failure: the error listener gets the body, and a toast
        ApiRequest missing = new ApiRequest(app, null);
        missing.setJsonListener(json -> got[0] = json);
        missing.setErrorListener(body -> error[0] = body);
        missing.getJson(missing.buildUrl("/missing"));
        await(() -> error[0] != null);
        assertTrue(error[0].contains("Unknown endpoint"));
        // A failure also shows the generic toast, and the json listener never fires.
        assertEquals(app.getString(R.string.al_request_failed), ShadowToast.getTextOfLatestToast());
        assertNull(got[0]);
        // a failure with no body (a timeout, a lost connection): the error listener still hears of it
        error[0] = null;
        // Called directly with status 0 and no body. The error listener still runs and gets an
        // empty string, not null.
        new SimpleApiResponseHandler(missing, "/api/config").onFailure(0, null, null, new SocketTimeoutException());
        assertEquals("", error[0]);
    }
}
