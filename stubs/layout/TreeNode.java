// Stand-in for a renamed Compose internal: a node of the layout tree.
package layout;

public class TreeNode {
}
