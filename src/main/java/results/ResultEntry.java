package results;

/** An entry of a result list; FunctionDispatcher kinds 3 and 4 take only present entries of this type. */
public class ResultEntry {
}
