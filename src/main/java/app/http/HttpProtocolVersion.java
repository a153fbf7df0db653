/*
 * Value type for a protocol name with major and minor numbers, such as the shared HTTP_1_1
 * constant. Two versions are equal only when name, major and minor all match. toString renders
 * name/major.minor, so HTTP_1_1 prints HTTP/1.1.
 */
package app.http;

import app.maps.listeners.ListUtils;

public final class HttpProtocolVersion {
    public static final HttpProtocolVersion HTTP_1_1 = new HttpProtocolVersion("HTTP", 1, 1);
    public final String name;
    public final int major;
    public final int minor;

    public HttpProtocolVersion(String str, int i, int i2) {
        this.name = str;
        this.major = i;
        this.minor = i2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HttpProtocolVersion)) {
            return false;
        }
        HttpProtocolVersion httpProtocolVersion = (HttpProtocolVersion) obj;
        if (this.name.equals(httpProtocolVersion.name) && this.major == httpProtocolVersion.major) {
            return this.minor == httpProtocolVersion.minor;
        }
        return false;
    }

    public final int hashCode() {
        // Mixes the name, major and minor through ListUtils.mixHash, so versions that are equal by
        // equals get the same hash.
        return Integer.hashCode(this.minor) + ListUtils.mixHash(this.major, this.name.hashCode() * 31, 31);
    }

    public final String toString() {
        return this.name + "/" + this.major + '.' + this.minor;
    }
}
