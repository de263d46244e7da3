/* PENDING compile stand-in for src/main/java/app/mapping3/MultiFunctionWrapper.java, owned by H8 */
package app.mapping3;

public final class MultiFunctionWrapper {
    public final int kind;
    public Object primary;
    public Object secondary;

    public MultiFunctionWrapper(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }
}
