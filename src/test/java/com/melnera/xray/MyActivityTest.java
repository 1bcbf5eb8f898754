package com.melnera.xray;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.RectF;
import android.hardware.*;
import com.dradelix.R;
import com.google.android.gms.ads.*;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

/**
 * Tests MyActivity under Robolectric by sending fake accelerometer events, reading the XrayCanvas
 * rectangle, and counting the "Ads" log lines that the ad stubs write while the main looper idles.
 * Field initializers run in order for every test. The shadow accelerometer is registered with the
 * activity's SensorManager before setup() creates and resumes the activity, so the activity can
 * find that sensor. Launch reuses tilt to drive the same setup by hand.
 */
@RunWith(RobolectricTestRunner.class)
public class MyActivityTest {
    final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    final ActivityController<MyActivity> app = Robolectric.buildActivity(MyActivity.class);
    final SensorManager sensors = (SensorManager) app.get().getSystemService("sensor");
    /**
     * Must stay below the three fields it uses, or start() would see them still null.
     */
    final MyActivity activity = start();

    MyActivity start() {
        shadowOf(sensors).addSensor(accelerometer);
        return app.setup().get();
    }

    /**
     * Each event has only a z value with x, y and timestamp zero, and a readings count of 0 just
     * reads the current rectangle.
     */
    RectF tilt(int readings, float z) {
        for (int i = 0; i < readings; i++) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer).setValues(new float[] {0, 0, z}).setTimestamp(0).build());
        }
        return ((XrayCanvas) activity.findViewById(R.id.view)).xrayRectF;
    }

    /**
     * Counts by prefix over every log line since launch, so callers compare running totals.
     */
    long ads(String what) {
        return ShadowLog.getLogsForTag("Ads").stream().filter(l -> l.msg.startsWith(what)).count();
    }

    void after(int seconds, long shown) {
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
        // The stub appends the ad unit id after "interstitial shown", hence the prefix match.
        assertEquals(shown, ads("interstitial shown"));
    }

    @Test
    public void startShowsLayoutAndSetsAdTimer() {
        assertTrue(activity.findViewById(R.id.view) instanceof XrayCanvas);
        assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
        assertTrue(activity.hand.hasCallbacks(activity.showAds));
    }

    @Test
    public void bannerIsRequestedAtLaunch() {
        assertEquals(1, ads("banner requested"));
    }

    @Test
    public void tiltMovesWindowWithinScreenUntilPaused() {
        assertEquals(-5, tilt(1, 9).top, 0);
        // Expects a 320 x 940 rectangle, twice a 470-pixel height, whose top stops at -470 after
        // many z=9 readings and returns to 0 after many z=-1 readings.
        assertEquals(new RectF(0, -470, 320, 470), tilt(100, 9));
        assertEquals(-470, tilt(1, 3).top, 0);
        assertEquals(0, tilt(100, -1).top, 0);
        app.pause();
        assertEquals(0, tilt(1, 9).top, 0);
    }

    @Test
    public void interstitialEveryTenSecondsUnlessPaused() {
        // Kept to check that showing an ad replaces the instance, and the second "requested" line
        // comes from that replacement.
        InterstitialAd first = activity.interstitial;
        // Nine seconds show nothing and the tenth shows one, so the interval is ten seconds; pause
        // stops it, and resume restarts it.
        after(9, 0);
        after(1, 1);
        assertNotSame(first, activity.interstitial);
        assertEquals(2, ads("interstitial requested"));
        after(10, 2);
        app.pause();
        after(10, 2);
        app.resume();
        after(10, 3);
        app.destroy();
        assertFalse(activity.hand.hasCallbacks(activity.showAds));
    }
}
