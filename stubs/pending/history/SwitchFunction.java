/* PENDING compile stand-in for src/main/java/history/SwitchFunction.java, owned by H6 */
package history;

import java.util.function.Function;

public final class SwitchFunction implements Function {
    public final int kind;
    public final Object arg1;
    public final Object arg_1;

    public SwitchFunction(int kind, Object arg1, Object arg2) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg_1 = arg2;
    }

    @Override
    public Object apply(Object value) {
        throw new UnsupportedOperationException("pending");
    }
}
