/*
 * Describes a lowercase URL scheme with its default port, and keeps a registry of five known
 * schemes keyed by name. The static block runs once at class load, after HTTP and HTTPS are
 * assigned, and fills byName in this order: http 80, https 443, ws 80, wss 443 and socks 1080.
 * Equality and hashing use both name and port, so two instances with the same name but different
 * ports are not equal.
 */
package app.http;

import app.collections.ArrayUtils;
import app.collections.CollectionSizeKt;
import app.collections.MapUtils2;
import app.text.ToStringHelper;
import java.util.LinkedHashMap;

public final class UrlProtocol {
    public static final LinkedHashMap byName;
    public static final UrlProtocol HTTP = new UrlProtocol("http", 80);
    public static final UrlProtocol HTTPS = new UrlProtocol("https", 443);
    public final int defaultPort;
    public final String name;

    static {
        UrlProtocol[] protocols = {HTTP, HTTPS, new UrlProtocol("ws", 80), new UrlProtocol("wss", 443), new UrlProtocol("socks", 1080)};
        Iterable elements = (Iterable) ArrayUtils.asList(protocols);
        // Sizes the map from the element count, with a floor of 16, so the five entries fit under
        // the default load factor.
        int capacity = MapUtils2.mapCapacity(CollectionSizeKt.collectionSizeOrDefault(elements, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        for (Object element : elements) {
            UrlProtocol urlProtocol = (UrlProtocol) element;
            // A later duplicate name would replace the earlier entry; the five names here are all
            // distinct.
            linkedHashMap.put(urlProtocol.name, urlProtocol);
        }
        byName = linkedHashMap;
    }

    public UrlProtocol(String str, int i) {
        this.name = str;
        this.defaultPort = i;
        // Rejects any character that lowercasing would change, so "Http" fails at index 0.
        for (int i2 = 0; i2 < str.length(); i2++) {
            if (Character.toLowerCase(str.charAt(i2)) != str.charAt(i2)) {
                throw new IllegalArgumentException("All characters should be lower case");
            }
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UrlProtocol)) {
            return false;
        }
        UrlProtocol urlProtocol = (UrlProtocol) obj;
        if (this.name.equals(urlProtocol.name)) {
            return this.defaultPort == urlProtocol.defaultPort;
        }
        return false;
    }

    public final int hashCode() {
        return Integer.hashCode(this.defaultPort) + (this.name.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("URLProtocol(name=");
        sb.append(this.name);
        sb.append(", defaultPort=");
        return ToStringHelper.appendAndClose(sb, this.defaultPort, ')');
    }
}
