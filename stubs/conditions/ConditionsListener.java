// Stand-in for a renamed Firebase internal: told when the set of active trigger conditions changes.
package conditions;

import java.util.HashSet;

public interface ConditionsListener {
    void onConditionsChanged(HashSet conditions);
}
