/*
 * A server URL record identified only by its name: equals and hashCode use the name alone.
 */
package app.serverurl;

import java.util.Objects;

public final class ServerUrlRecordNamed extends ServerUrlRecordBase {
    public final String name;

    public ServerUrlRecordNamed(String str) {
        this.name = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServerUrlRecordNamed)) {
            return false;
        }
        return this.name.equals(((ServerUrlRecordNamed) obj).name);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(new Object[]{this.name});
    }
}
