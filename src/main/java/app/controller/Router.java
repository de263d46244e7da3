package app.controller;

import io.reactivex.rxjava3.core.Observable;

import java.util.function.Supplier;

/** Opens the screen a route builds and emits what it returns. */
public interface Router {
    Observable<Object> open(Supplier<?> route);
}
