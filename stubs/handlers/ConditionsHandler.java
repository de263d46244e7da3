// Stand-in for a renamed Firebase internal: a registered handler of changed trigger conditions.
package handlers;

import java.util.HashSet;

public interface ConditionsHandler {
    void update(HashSet conditions);
}
