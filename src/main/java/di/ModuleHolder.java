/*
 * Keeps the module object given at construction as its only field, which never changes.
 */
package di;

/** Holds a module. */
public final class ModuleHolder {
    public final Object module;

    public ModuleHolder(Object module) {
        this.module = module;
    }
}
