package mvi;

/** An action the view sends to a screen's presenter (BasePresenter.onAction). */
public interface Action {
}
