package providers;

/** What a context binding is built with besides the context. */
public interface ContextDependency {
}
