/*
 * Value made of a body, tags and headers, with equals and hashCode over the same three fields so
 * that equal templates share a hash. equals calls body.equals, so a null body on the receiver
 * throws once the argument is a different Template.
 */
package app.push;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;

public final class Template
{
	public final HashSet tags = new HashSet<>();
	public final HashMap headers = new HashMap<>();
	public String body;
	
	@Override
	public final boolean equals(Object o) {
		boolean equals;
		if (o == null) return false;
		if (o != this) {
			if (o instanceof Template) {
				Template template = (Template)o;
				equals = body.equals(template.body) && 
				tags.equals(template.tags) && 
				headers.equals(template.headers);
			}
			else {
				return false;
			}
		}
		else {
			equals = true;
		}
		return equals;
	}
	
	@Override
	public final int hashCode() {
		return Objects.hash(body, tags, headers);
	}
}
