/*
 * Adds the tags string set stored in prefs to a record's tags, copying the set first, and a
 * missing entry adds nothing. prefs must be assigned before fill is called.
 */
package app.push;

import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public final class TagsFiller
  implements RegistrationFiller
{
	public SharedPreferences prefs;
	
	@Override
	public final void fill(PushRecord record) {
		HashSet<String> let = new HashSet<>();
		Set stringSet = prefs.getStringSet("tags", let);
		HashSet tags = new HashSet<>(stringSet);
		record.tags.addAll(tags);
	}
}
