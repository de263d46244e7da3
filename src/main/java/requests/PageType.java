package requests;

/** The kind of page a page request opens. */
public enum PageType {
    GET_IN_TOUCH
}
