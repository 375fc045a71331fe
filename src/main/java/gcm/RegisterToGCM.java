package gcm;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import utility.Constants;
import utility.Global;

/**
 * Registers with Google Cloud Messaging off the main thread and keeps the registration id in
 * Global.Prefser under Constants.Pref_GcmRegId.
 */
public class RegisterToGCM extends AsyncTask<Context, Void, String>
{
	@Override
	protected String doInBackground(Context... contexts)
	{
		try {
			String regId = GoogleCloudMessaging.getInstance(contexts[0]).register(Constants.GcmProjectId);
			Global.Prefser.put(Constants.Pref_GcmRegId, regId);
			return regId;
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
}
