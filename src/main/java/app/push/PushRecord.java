/*
 * Registration data holding a channel, installation id, user id, tags and named templates,
 * compared field by field in equals and hashCode. equals calls equals on this record's strings as
 * it reaches them, so a null string field here can throw NullPointerException.
 */
package app.push;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;

public final class PushRecord
{
	public final HashSet tags = new HashSet<>();
	public final HashMap templates = new HashMap<>();
	public String pushChannel;
	public String installationId;
	public String userId;
	
	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if (o != null && getClass() == o.getClass()) {
			PushRecord record = (PushRecord)o;
			return pushChannel.equals(record.pushChannel) &&
			tags.equals(record.tags) &&
			templates.equals(record.templates) &&
			installationId.equals(record.installationId) &&
			userId.equals(record.userId);
		}
		return false;
	}
	
	@Override
	public final int hashCode() {
		return Objects.hash(pushChannel, tags, templates, installationId, userId, null);
	}
}
