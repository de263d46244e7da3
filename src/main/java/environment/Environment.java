package environment;

/**
 * The environment extensions are registered for.
 */
public class Environment {
}
