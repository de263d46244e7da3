package descriptor;

/** Describes the form of an encoded value. */
public interface Descriptor {
}
