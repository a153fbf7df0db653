/*
 * Rebuilds named templates from the templates string set in prefs and adds them to a PushRecord.
 * Each stored string is a JSON object with name and body fields, plus an optional tags array and
 * an optional headers object. parseTemplates turns each string into a Template keyed by its name.
 * A malformed or incomplete entry stops parsing, and fill rethrows that failure as a
 * RuntimeException.
 */
package app.push;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TemplatesFiller
  implements RegistrationFiller
{
	public final SharedPreferences prefs;
	
	public static HashMap parseTemplates(Set set) throws JSONException {
		HashMap templates = new HashMap();
		
		// For example, {"name":"n","body":"b","tags":["t"]} becomes entry n, mapped to a Template
		// with body b, tags {t} and no headers.
		for (String record : (Set<String>)set) {
			JSONObject object = new JSONObject(record);
			String name = object.getString("name");
			Template template = new Template();
			template.body = object.getString("body");
			if (object.has("tags")) {
				JSONArray array = object.getJSONArray("tags");
				for (int i = 0; i < array.length(); i++) {
					String value = array.getString(i);
					template.tags.add(value);
				}
			}
			if (object.has("headers")) {
				JSONObject object2 = object.getJSONObject("headers");
				Iterator<String> iterator = object2.keys();
				while (iterator.hasNext()) {
					String key = iterator.next();
					String value = object2.getString(key);
					template.headers.put(key, value);
				}
			}
			// When two entries share a name, the later one in set iteration replaces the earlier
			// one, and that order is not fixed.
			templates.put(name, template);
		}
		
		return templates;
	}

	@Override
	public final void fill(PushRecord record) {
		HashSet<String> defaults = new HashSet<>();
		Set<String> stringSet = prefs.getStringSet("templates", defaults);
		HashMap<String, Template> templates;
		if (stringSet == null) templates = new HashMap<>();
		else {
			try {
				templates = parseTemplates(stringSet);
			} catch (JSONException e) {
				throw new RuntimeException("Unable to deserialize installation template", e);
			}
		}
		// putAll replaces any template the record already holds under the same name.
		record.templates.putAll(templates);
	}
	
	public TemplatesFiller(Context context) {
		// Here the preferences name comes from the same resource lookup the other fillers use,
		// so this file is the same as theirs.
		SharedPreferences sharedPreferences = context.getSharedPreferences(context.getString(2131821160), 0);
		prefs = sharedPreferences;
	}
}
