package deps;

/** The services a presenter is built with. */
public interface Dependencies {
}
