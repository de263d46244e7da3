package stops;

import java.util.List;

/** A trip's stops in order (Location2). */
public interface StopsProvider {
    List stops();
}
