/*
 * Copies the stored pushChannel preference into a PushRecord, setting it to null when none is
 * saved. The preferences file name comes from a string resource.
 */
package app.push;

import android.content.Context;
import android.content.SharedPreferences;

public final class ChannelFiller
  implements RegistrationFiller
{
	public final SharedPreferences prefs;
	
	@Override
	public final void fill(PushRecord record) {
		record.pushChannel = prefs.getString("pushChannel", null);
	}
	
	public ChannelFiller(Context context) {
		prefs = context.getSharedPreferences(context.getString(2131821160), 0);
	}
}
