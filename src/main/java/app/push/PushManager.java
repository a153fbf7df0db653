/*
 * Keeps the push channel and an ordered list of RegistrationFillers. updatePushChannel saves a
 * changed regId through channelFiller's preferences. Unless prefs holds isEnabled set to false, it
 * then builds a fresh PushRecord and runs each filler on it in the order they were added.
 * channelFiller and prefs must be assigned before the first call.
 */
package app.push;

import android.app.Application;
import android.content.SharedPreferences;

import java.util.ArrayList;

/**
 * Stores the push channel and lets the registered fillers build a record when it changes.
 */

public final class PushManager
{
	public static PushManager instance;
	public Application application;
	public ChannelFiller channelFiller;
	public SharedPreferences prefs;
	public final ArrayList listeners = new ArrayList<>();
	
	public static final class PushManagerKeys {
	}
	
	public static final class PushManagerOptions {
	}

	public final void updatePushChannel(String regId) {
		ChannelFiller filler = channelFiller;
		// regId must not be null. An unchanged token skips both the write and the fillers.
		if (!regId.equals(filler.prefs.getString("pushChannel", null))) {
			filler.prefs.edit().putString("pushChannel", regId).apply();
			if (prefs.getBoolean("isEnabled", true)) {
				PushRecord record = new PushRecord();
				ArrayList<RegistrationFiller> listeners = this.listeners;
				for (RegistrationFiller filler2 : listeners) {
					filler2.fill(record);
				}
			}
		}
	}

	public final void addRegistrationListener(RegistrationFiller regFactor) {
		listeners.add(regFactor);
	}
}
