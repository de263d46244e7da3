package factory;

import java.util.List;

/** Makes the logger for a class from the writers that follow in the chain. */
public abstract class BaseFactory {
    public abstract LogFactory create(Class baseClass, List next);
}
