/*
 * Copies the saved userId preference into a PushRecord, replacing any earlier value, including
 * with null when none is stored.
 */
package app.push;

import android.content.Context;
import android.content.SharedPreferences;

public final class UserIdFiller
  implements RegistrationFiller
{
	public final SharedPreferences prefs;
	
	@Override
	public final void fill(PushRecord record) {
		record.userId = prefs.getString("userId", null);
	}
	
	public UserIdFiller(Context context) {
		prefs = context.getSharedPreferences(context.getString(2131821160), 0);
	}
}
