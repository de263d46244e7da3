package holders;

/** Holds loaded data. */
public class DataHolder {
    public Object data;
}
