package wallet;

/** Maps wallet transactions to history rows; a wrong one is reported, not thrown. */
public final class WalletTransactionMapper {
    public final ErrorReporter errorReporter;

    public WalletTransactionMapper(ErrorReporter errorReporter) {
        this.errorReporter = errorReporter;
    }

    public interface ErrorReporter {
        void report(Throwable error);
    }
}
