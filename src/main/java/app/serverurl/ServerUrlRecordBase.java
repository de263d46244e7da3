package app.serverurl;

/** Root of the server-URL records; each kind says what makes two records equal. */
public abstract class ServerUrlRecordBase {
    @Override
    public abstract boolean equals(Object obj);

    @Override
    public abstract int hashCode();
}
