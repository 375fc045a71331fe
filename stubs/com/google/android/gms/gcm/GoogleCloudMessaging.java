// Stand-in for Google Play services' GoogleCloudMessaging, which no registry here serves: a plain
// replacement of the two members the app calls. It reaches no server and hands out a new random
// registration id on each register call.
package com.google.android.gms.gcm;

import android.content.Context;

import java.io.IOException;
import java.util.UUID;

public class GoogleCloudMessaging
{
	public static GoogleCloudMessaging getInstance(Context context)
	{
		return new GoogleCloudMessaging();
	}

	public String register(String... senderIds) throws IOException
	{
		return UUID.randomUUID().toString();
	}
}
