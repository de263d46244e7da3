/*
 * Holds a style's name and properties, and compares and hashes by both fields so that equal
 * descriptors hash alike.
 */
package styles;

import java.util.Map;
import java.util.Objects;

/** A map style by name, with its properties. */
public final class StyleDescriptor {
    public final String name;
    public final Map<?, ?> properties;

    public StyleDescriptor(String name, Map<?, ?> properties) {
        this.name = name;
        this.properties = properties;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so null and any other type are unequal.
        if (!(o instanceof StyleDescriptor)) {
            return false;
        }
        StyleDescriptor other = (StyleDescriptor) o;
        return name.equals(other.name) && Objects.equals(properties, other.properties);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, properties);
    }
}
