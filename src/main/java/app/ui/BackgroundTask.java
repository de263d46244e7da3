/*
 * Abstract Runnable base without members; subclasses supply run.
 */
package app.ui;

public abstract class BackgroundTask implements Runnable {}
