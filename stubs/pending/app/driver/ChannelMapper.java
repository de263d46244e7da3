// PENDING compile stand-in for src/main/java/app/driver/ChannelMapper.java, owned by H6
package app.driver;

import io.reactivex.rxjava3.functions.Function;

public final class ChannelMapper implements Function {
    public final int kind;

    public ChannelMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object object) {
        return object;
    }
}
