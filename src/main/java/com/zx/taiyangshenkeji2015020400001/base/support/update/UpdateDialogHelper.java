/*
 * Shows a dialog fragment that names a newer version, shows its description and, on the positive
 * button, opens the download url with an ACTION_VIEW intent. showUpdateDialog copies the
 * VersionInfo fields into the fragment's arguments, and onCreateDialog reads them back from there,
 * so the dialog can be rebuilt from its arguments alone.
 */
package com.zx.taiyangshenkeji2015020400001.base.support.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.zx.taiyangshenkeji2015020400001.entity.VersionInfo;

/**
 * Tells the user of a newer version and offers its download.
 */
public class UpdateDialogHelper {

	/**
	 * With cancelable false, back and outside taps don't close the dialog, which leaves its one
	 * button.
	 */
	public static void showUpdateDialog(Activity activity, FragmentManager fragmentManager,
			VersionInfo versionInfo, boolean cancelable) {
		Bundle args = new Bundle();
		args.putString("versionName", versionInfo.versionName);
		args.putString("description", versionInfo.description);
		args.putString("downloadUrl", versionInfo.downloadUrl);
		UpdateDialog dialog = new UpdateDialog();
		dialog.setArguments(args);
		dialog.setCancelable(cancelable);
		dialog.show(fragmentManager, "update");
	}

	public static class UpdateDialog extends DialogFragment {

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			final Bundle args = getArguments();
			return new AlertDialog.Builder(getActivity())
					.setTitle("发现新版本 " + args.getString("versionName"))
					.setMessage(args.getString("description"))
					.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(args.getString("downloadUrl"))));
						}
					})
					.create();
		}
	}
}
