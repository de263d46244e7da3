package app.flow.transform;

/** Turns one stage of a pipeline into the next. */
public interface Transform {
    Object apply(Object upstream);
}
