package app.rx;

import static org.junit.Assert.assertEquals;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

import org.junit.Test;

public class ChainedSingleTest {

    @Test
    public void chainsItsStepsAndPassesAnError() {
        Function<Object, Object> next = v -> Single.just((Integer) v + 1);
        Function<Object, Object> twice = v -> (Integer) v * 2;
        Single chained = new ChainedSingle(new ChainedSingle(Single.just(1), next, 0), twice, 2);
        chained.test().assertValue(4);

        IllegalStateException failure = new IllegalStateException("down");
        new ChainedSingle(Single.error(failure), twice, 2).test().assertError(failure);
        Function<Object, Object> recover = e -> Single.just(((Throwable) e).getMessage());
        new ChainedSingle(Single.error(failure), recover, 1).test().assertValue("down");
    }
}
