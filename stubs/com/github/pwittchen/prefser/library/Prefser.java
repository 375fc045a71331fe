// Stand-in for the Prefser library, which no registry here serves: the members the app calls,
// over the default SharedPreferences, each value kept as its Gson JSON.
package com.github.pwittchen.prefser.library;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

public class Prefser
{
	private final SharedPreferences preferences;
	private final Gson gson = new Gson();

	@SuppressWarnings("deprecation")
	public Prefser(Context context)
	{
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
	}

	public <T> void put(String key, T value)
	{
		preferences.edit().putString(key, gson.toJson(value)).apply();
	}

	public <T> T get(String key, Class<T> classOfT)
	{
		return get(key, classOfT, null);
	}

	public <T> T get(String key, Class<T> classOfT, T defaultValue)
	{
		String json = preferences.getString(key, null);
		return json == null ? defaultValue : gson.fromJson(json, classOfT);
	}

	public boolean contains(String key)
	{
		return preferences.contains(key);
	}
}
