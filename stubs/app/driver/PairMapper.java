/* Compile stand-in for the first-commit file src/main/java/app/driver/PairMapper.java, which is not in the build yet
 * (another part's). Holds what app/dns/model/RecordList and SectionRecords use: kinds 17 and 18, which the first-commit class answers with null-safe Objects.equals. Delete this file when app/driver/PairMapper.java leaves build/excluded.txt. */
package app.driver;

import java.util.Objects;
import java.util.function.BiFunction;

public final class PairMapper implements BiFunction {
    public final int kind;

    public PairMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
