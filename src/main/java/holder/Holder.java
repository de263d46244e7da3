package holder;

/** The shared object that Instances.INSTANCE holds; nothing reads members of it. */
public final class Holder {
}
