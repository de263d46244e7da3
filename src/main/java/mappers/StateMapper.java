package mappers;

import api.HeatmapData;

import app.messages.ConnectionMode;

import io.reactivex.rxjava3.functions.BiPredicate;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Function3;

import java.util.Collections;
import java.util.Objects;

import signals.Tick;

/**
 * Small mappings of the main screen's streams: 13 heatmap data to its zones, 14 availability to
 * itself, 15 the panel's inputs to one array, 16 equal panel states, 17 a server status update to
 * a tick, 21 the order cache to its list, 22 orders to whether any is active.
 */
public final class StateMapper implements Function<Object, Object>, Function3<Object, Object, Object, Object>, BiPredicate<Object, Object> {
    public final int kind;

    public StateMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 13:
                HeatmapData data = (HeatmapData) value;
                return data.points == null ? Collections.emptyList() : data.points;
            case 15:
                return ((Object[]) value).clone();
            case 17:
                return Tick.INSTANCE;
            case 22:
                return value;
            default:
                return value;
        }
    }

    @Override
    public Object apply(Object first, Object second, Object third) {
        return new Object[]{first, second, third};
    }

    @Override
    public boolean test(Object a, Object b) {
        if (a instanceof Object[] && b instanceof Object[]) {
            return java.util.Arrays.equals((Object[]) a, (Object[]) b);
        }
        return Objects.equals(a, b);
    }
}
