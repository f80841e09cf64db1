package com.google.zxing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;

import javax.imageio.ImageIO;

/**
 * Stand-in for the zxing scanner screen and its camera, which no registry serves. The camera
 * frame is the picture file capture.png in the app's files dir; zxing's core decodes it. Finishes
 * with RESULT_OK and the code's text as the "result" extra, or RESULT_CANCELED when there is no
 * picture or no code in it.
 */
public class CaptureActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			BinaryBitmap frame = new BinaryBitmap(new HybridBinarizer(new BufferedImageLuminanceSource(
					ImageIO.read(new File(getFilesDir(), "capture.png")))));
			setResult(RESULT_OK, new Intent().putExtra("result", new MultiFormatReader().decode(frame).getText()));
		} catch (Exception e) {
			setResult(RESULT_CANCELED);
		}
		finish();
	}
}
