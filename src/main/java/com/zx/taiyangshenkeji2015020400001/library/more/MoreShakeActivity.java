package com.zx.taiyangshenkeji2015020400001.library.more;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;

import com.zx.taiyangshenkeji2015020400001.R;

import java.util.Random;

/**
 * Waits for a shake of the phone, then finishes with RESULT_OK and one of the app's shake
 * messages, picked at random, as the "result" extra.
 */
public class MoreShakeActivity extends Activity implements SensorEventListener {

	/** An acceleration past this many g counts as a shake; holding the phone still reads 1 g. */
	private static final float SHAKE_THRESHOLD_G = 2.5f;

	private SensorManager sensorManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_UI);
	}

	@Override
	protected void onPause() {
		super.onPause();
		sensorManager.unregisterListener(this);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float x = event.values[0], y = event.values[1], z = event.values[2];
		if (Math.sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH > SHAKE_THRESHOLD_G) {
			String[] messages = getResources().getStringArray(R.array.shake_messages);
			setResult(RESULT_OK, new Intent().putExtra("result", messages[new Random().nextInt(messages.length)]));
			finish();
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
