// Stand-in for Shaky (shake-to-report; the com.linkedin shaky library is not served). It watches the
// accelerometer while an activity is resumed; a shake (or startFeedbackFlow) takes a screenshot of that
// activity and hands a Result to the delegate: isEnabled, collectData, then submit.
package com.linkedin.android.shaky;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Shaky implements SensorEventListener, Application.ActivityLifecycleCallbacks {
    private static final float SHAKE_G = 2.7f;
    private final ShakeDelegate delegate;
    private Activity activity;

    private Shaky(Application application, ShakeDelegate delegate) {
        this.delegate = delegate;
        application.registerActivityLifecycleCallbacks(this);
    }

    public static Shaky with(Application application, ShakeDelegate delegate) {
        return new Shaky(application, delegate);
    }

    public void startFeedbackFlow() {
        Activity current = activity;
        if (current == null || !delegate.isEnabled(current)) return;
        Result result = new Result();
        result.setTitle(current.getClass().getSimpleName());
        // The message stays empty and submit follows at once; the library first shows a dialog and
        // form where the user writes it.
        result.setMessage("");
        result.setScreenshotUri(screenshot(current));
        delegate.collectData(current, result);
        delegate.submit(current, result);
    }

    private static Uri screenshot(Activity activity) {
        View view = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(activity.getCacheDir(), "shaky-screenshot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return null;
        }
        return Uri.fromFile(file);
    }

    @Override public void onSensorChanged(SensorEvent event) {
        float x = event.values[0] / SensorManager.GRAVITY_EARTH, y = event.values[1] / SensorManager.GRAVITY_EARTH,
                z = event.values[2] / SensorManager.GRAVITY_EARTH;
        // One reading above 2.7 g starts a flow, with no wait between flows, so a long shake can
        // submit several reports.
        if (Math.sqrt(x * x + y * y + z * z) > SHAKE_G) startFeedbackFlow();
    }

    @Override public void onAccuracyChanged(Sensor sensor, int accuracy) { }

    @Override public void onActivityResumed(Activity a) {
        activity = a;
        SensorManager manager = (SensorManager) a.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
    }

    @Override public void onActivityPaused(Activity a) {
        ((SensorManager) a.getSystemService(Context.SENSOR_SERVICE)).unregisterListener(this);
        if (activity == a) activity = null;
    }

    @Override public void onActivityCreated(Activity a, Bundle b) { }
    @Override public void onActivityStarted(Activity a) { }
    @Override public void onActivityStopped(Activity a) { }
    @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
    @Override public void onActivityDestroyed(Activity a) { }
}
