package status;

/** How far loading what a text shows got. */
public enum LoadStatus {
    NORMAL, ERROR, SUCCESS
}
