/*
 * Two merge modes, whose ordinals MergedDohServerUrlRecord.serialize maps to strings.
 */
package app.serverurl;

public enum DohMergeType {
    DEFAULT,
    SUBNET_ONLY;

    private DohMergeType() {
    }
}
