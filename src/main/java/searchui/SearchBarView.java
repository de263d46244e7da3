package searchui;

import java.util.function.Consumer;

/** A search bar: tells of typed queries and chosen results, and can cancel a running search. */
public interface SearchBarView {
    void setQueryListener(Consumer listener);

    void setResultListener(Consumer listener);

    void cancel();
}
