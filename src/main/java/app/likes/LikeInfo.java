package app.likes;

/** A transfer's like: the amount and who sent it. */
public final class LikeInfo {
    public final Object amount;
    public final Object contact;

    public LikeInfo(Object amount, Object contact) {
        this.amount = amount;
        this.contact = contact;
    }
}
