/*
 * Gives a PushRecord an installation id while keeping any id the record already has. Otherwise it
 * reuses the id saved in preferences, or creates a random UUID and saves it so that later records
 * get the same value.
 */
package app.push;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class InstallationIdFiller
  implements RegistrationFiller
{
	public final SharedPreferences prefs;
	
	@Override
	public final void fill(PushRecord record) {
		if (record.installationId == null) {
			SharedPreferences prefs = this.prefs;
			String installationId = prefs.getString("installationId", null);
			if (installationId == null) {
				installationId = UUID.randomUUID().toString();
				SharedPreferences.Editor edit = prefs.edit();
				// apply writes to disk in the background, but the next getString on these
				// preferences already sees the new id.
				edit.putString("installationId", installationId).apply();
			}
			record.installationId = installationId;
		}
	}
	
	public InstallationIdFiller(Context context) {
		prefs = context.getSharedPreferences(context.getString(2131821160), 0);
	}
}
