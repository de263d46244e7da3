package app.crash;

/** Supplies the value of one flag. */
public interface FlagSupplier {
    Object zza();
}
