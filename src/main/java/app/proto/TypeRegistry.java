package app.proto;

/** The id -> message-class registry under the name some app.proto messages use. */
public interface TypeRegistry {
}
