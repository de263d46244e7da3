/* PENDING compile stand-in for src/main/java/driver/ui/UiStateMapper.java, owned by H2 */
package driver.ui;

import java.util.function.Function;

public final class UiStateMapper implements Function {
    public final int mode;

    public UiStateMapper(int mode) {
        this.mode = mode;
    }

    @Override
    public Object apply(Object value) {
        throw new UnsupportedOperationException("pending");
    }
}
