package app.proto;

/** A factory of new, empty messages of one type (a registry slot). */
public interface MessageSource {
    Message create();
}
