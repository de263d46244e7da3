// Stand-in for an RPC library's object with a log id.
package rpc;

public interface Identified {
    LogId logId();

    final class LogId {
        public final long id;

        public LogId(long id) {
            this.id = id;
        }

        @Override
        public String toString() {
            return "<" + id + ">";
        }
    }
}
