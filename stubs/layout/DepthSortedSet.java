// Stand-in for a renamed Compose internal: a set of layout nodes waiting for a pass.
package layout;

import java.util.LinkedHashSet;
import java.util.Set;

public class DepthSortedSet {
    public final Set nodes = new LinkedHashSet();

    public DepthSortedSet(int flags) {
    }

    public void add(TreeNode node) {
        nodes.add(node);
    }

    public boolean contains(TreeNode node) {
        return nodes.contains(node);
    }
}
