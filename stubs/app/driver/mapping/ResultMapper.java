/* Compile stand-in for the first-commit file src/main/java/app/driver/mapping/ResultMapper.java, which is not in the build yet
 * (another part's). Holds what app/dns/PublishingRegistrar uses: variant 20, which the first-commit class answers by publishing the account update on the registrar's events and returning TRUE. Delete this file when app/driver/mapping/ResultMapper.java leaves build/excluded.txt. */
package app.driver.mapping;

import app.dns.PublishingRegistrar;

import java.util.function.Function;

public final class ResultMapper implements Function {
    public final int variant;
    public final Object target;

    public ResultMapper(Object object, int variant) {
        this.variant = variant;
        this.target = object;
    }

    @Override
    public final Object apply(Object update) {
        ((PublishingRegistrar) target).events.onNext(update);
        return Boolean.TRUE;
    }
}
