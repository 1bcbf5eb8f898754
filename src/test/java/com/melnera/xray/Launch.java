/*
 * Runs MyActivity under Robolectric as a demo. It prints the screen size and the window rectangle,
 * sends one accelerometer reading for each listed z value, then idles the main looper so timed ad
 * callbacks fire and log.
 */
package com.melnera.xray;

import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

/** The start: MyActivity on Robolectric's phone. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void run() {
        // Sends Log output, including the ad stubs' "Ads" lines, to the console.
        ShadowLog.stream = System.out;
        MyActivityTest phone = new MyActivityTest();
        System.out.println("screen " + MyActivity.sDisplayWidth + " x " + MyActivity.sDisplayHeight + ", window " + phone.tilt(0, 0));
        // Readings build on each other, so each printed rectangle depends on all earlier z values.
        for (String z : System.getProperty("z", "9,-2").split(",")) {
            System.out.println("z " + z + ": window " + phone.tilt(1, Float.parseFloat(z)));
        }
        ShadowLooper.idleMainLooper(Long.getLong("seconds", 20), TimeUnit.SECONDS);
    }
}
