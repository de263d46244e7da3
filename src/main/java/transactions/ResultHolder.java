package transactions;

/** Holds the result of a transaction step once it is known. */
public class ResultHolder {
    public Object result;
}
