/*
 * Takes proximity-style readings for a BaseFragment, dropping events while disabled or within 200
 * ms of the last one that passed, and checks the listener's controller only for readings classed
 * as near.
 */
package device;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import ui.BaseFragment;

public final class ProximitySensorListener implements SensorEventListener {
    public SensorManager sensorManager;
    public Sensor sensor;

    public long lastEventTime;
    public BaseFragment listener;
    public boolean enabled;

    @Override
    public final void
    onAccuracyChanged(
            final Sensor sensor,
            final int accuracy
    ) {
    }

    @Override
    public final void
    onSensorChanged(
            final SensorEvent event
    ) {
        if (!enabled)
            return;
        final long now = System.currentTimeMillis();
        // lastEventTime moves only for events that pass this gate, so a steady stream is sampled
        // about once every 200 ms.
        if (now - lastEventTime < 200L)
            return;
        lastEventTime = now;
        final BaseFragment listener = this.listener;
        if (listener == null)
            return;
        final float cm = event.values[0];
        // Readings of 45 or less and of 100 or more both count as near; values strictly between do
        // nothing.
        boolean isNear = cm <= 45f || cm >= 100f;
        // fails fast when the listener has no controller
        if (isNear)
            listener.controller.getClass();
    }
}
