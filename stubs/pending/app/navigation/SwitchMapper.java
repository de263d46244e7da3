// PENDING compile stand-in for src/main/java/app/navigation/SwitchMapper.java, owned by H7
package app.navigation;

import io.reactivex.rxjava3.functions.Function;

public final class SwitchMapper implements Function {
    public final int id;

    public SwitchMapper(int id) {
        this.id = id;
    }

    @Override
    public Object apply(Object obj) {
        return obj;
    }
}
