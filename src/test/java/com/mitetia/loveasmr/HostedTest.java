package com.mitetia.loveasmr;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;

import com.mitetia.backend.BackendServer;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's part for a test: a fresh backend stand-in, the app pointed at it, and the music service
 * registered for binding, before the app created from the manifest binds it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public abstract class HostedTest {
    BackendServer backend;
    Global app;
    MusicService service;
    ActivityController<CoreActivity> mainScreen;

    @Before
    public void startHost() throws Exception {
        // A fresh server each test, so likes, pins and accounts never carry over.
        backend = BackendServer.start();
        Global.apiBase = backend.baseUrl();
        // Global binds the music service as it is created: the service's binder is registered first
        service = new MusicService();
        ReflectionHelpers.callInstanceMethod(Shadow.extract(ShadowInstrumentation.getInstrumentation()),
            "setComponentNameAndServiceForBindService",
            ClassParameter.from(ComponentName.class, new ComponentName("com.mitetia.loveasmr", MusicService.class.getName())),
            ClassParameter.from(IBinder.class, service.onBind(null)));
        // With lazy loading, Global is created here and binds at once. The binder and apiBase must
        // already be set.
        app = (Global) RuntimeEnvironment.getApplication();
        // Runs the service's onCreate, which the binding alone does not.
        ServiceController.of(service, null).create();
        // Every media lasts 60000 ms and prepares with no delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        idle();
    }

    @After
    public void stopHost() throws Exception {
        // answers still on their way land in this test, not in the next one's start
        for (int quiet = 0; quiet < 5; quiet++) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                quiet = 0;
            }
            idle();
            Thread.sleep(40);
        }
        backend.stop();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, as the app's answers arrive through it. */
    static void await(Callable<Boolean> condition) throws Exception {
        // Ten seconds of wall time. The sleeps let the server's answers reach the looper from
        // other threads.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.call()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** Launches MainActivity as Android launches the app and follows it to the main screen. */
    CoreActivity startApp() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // An array, so the lambda can keep the intent it found.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        // Kept so tests can drive the main screen's lifecycle, as with pause and resume.
        mainScreen = Robolectric.buildActivity(CoreActivity.class, next[0]);
        return mainScreen.setup().get();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs the work the click posted before the test checks anything.
        idle();
    }

    static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }
}
