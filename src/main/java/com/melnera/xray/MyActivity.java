/*
 * Shows an x-ray view whose rectangle is shifted by accelerometer readings, plus a banner ad and a
 * recurring interstitial ad. onCreate records the screen size, finds the canvas view, loads both
 * ads and schedules ShowAdsRunnable on the Handler. onResume and onPause register and unregister
 * the sensor listener and toggle appFullScreen, which the runnable checks before showing an
 * interstitial.
 */
package com.melnera.xray;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.dradelix.R;

public class MyActivity extends Activity implements SensorEventListener {
    /**
     * Read by ShowAdsRunnable; cleared in onPause and set again in onResume.
     */
    boolean appFullScreen = true;
    Handler hand;
    InterstitialAd interstitial;
    /**
     * Filled in onCreate from the default display in pixels; onSensorChanged compares the
     * rectangle's bottom with the height.
     */
    public static double sDisplayHeight, sDisplayWidth;
    private SensorManager mSensorManager;
    Runnable showAds = new ShowAdsRunnable(this);
    private XrayCanvas mXrayCanvas;

    public void displayInterstitial() {

        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        sDisplayHeight = displayMetrics.heightPixels;
        sDisplayWidth = displayMetrics.widthPixels;
        mXrayCanvas = new XrayCanvas(this);
        setContentView(R.layout.activity_my);
        // The layout's view replaces the instance built above, so sensor updates move the
        // on-screen canvas.
        mXrayCanvas = findViewById(R.id.view);
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        AdView adView = this.findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitial.loadAd(new AdRequest.Builder().build());
        hand = new Handler();
        // The first run comes after 10 seconds; the runnable reposts itself from then on.
        hand.postDelayed(showAds, 10000);

    }

    @Override
    protected void onPause() {
        super.onPause();
        mSensorManager.unregisterListener(this);
        appFullScreen = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_FASTEST);
        appFullScreen = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending runnable ends its self-rescheduling loop.
        hand.removeCallbacks(showAds);
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // Shift the x-ray window by 5px depending on the z-axis acceleration
        if (sensorEvent.values[2] < 0.0) {

            // The rectangle only moves down while its top is above the screen edge; for example, a
            // top of -12 goes to -7, -2, then 3 and stops.
            if (mXrayCanvas.xrayRectF.top < 0.0f) {
                mXrayCanvas.xrayRectF.set(mXrayCanvas.xrayRectF.left, mXrayCanvas.xrayRectF.top + 5.0f, mXrayCanvas.xrayRectF.right, mXrayCanvas.xrayRectF.bottom + 5.0f);
            }
        }
        mXrayCanvas.invalidate();
        if (sensorEvent.values[2] > 5.0) {
            // This mirrors the downward case, moving up 5px per event only while the bottom
            // extends past the screen height.
            if (mXrayCanvas.xrayRectF.bottom > sDisplayHeight) {
                mXrayCanvas.xrayRectF.set(mXrayCanvas.xrayRectF.left, mXrayCanvas.xrayRectF.top - 5.0f, mXrayCanvas.xrayRectF.right, mXrayCanvas.xrayRectF.bottom - 5.0f);
            }
        }

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
