package factory;


import java.util.List;


/** A logger for baseClass and the writers that follow it (next). */
public final class LogFactory {
    public final Class baseClass;
    public final List next;
    public final int kind;

    public LogFactory(Class baseClass, List next, int kind) {
        this.baseClass = baseClass;
        this.next = next;
        this.kind = kind;
    }

}
