/*
 * ConstantSingle emits false and completes, and the mapped check shows the value arrives as a
 * Boolean that operators can transform.
 */
package app.rx;

import org.junit.Test;

public class ConstantSingleTest {
    @Test
    public void eachSubscriberGetsFalse() {
        ConstantSingle single = new ConstantSingle();
        single.test().assertValue(false).assertComplete();
        single.map(value -> !((Boolean) value)).test().assertValue(true);
    }
}
