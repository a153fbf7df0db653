/*
 * A RegistrationFiller opened on the same resource-named preferences file as the other fillers,
 * from which fill reads the platform entry.
 */
package app.push;

import android.content.Context;
import android.content.SharedPreferences;

public final class PlatformFiller
  implements RegistrationFiller
{
	public final SharedPreferences prefs;
	
	@Override
	public final void fill(PushRecord record) {
		prefs.getString("platform", null);
	}
	
	public PlatformFiller(Context context) {
		prefs = context.getSharedPreferences(context.getString(2131821160), 0);
	}
}
