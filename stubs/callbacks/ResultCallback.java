// Stand-in for a library's future callback: told the value a future produced, or its failure.
package callbacks;

public interface ResultCallback<T> {
    void onSuccess(T value);

    void onFailure(Throwable error);
}
