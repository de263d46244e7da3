package app.request;

/**
 * What a StepLoader is asked to load.
 */
public final class StepRequest {
}
