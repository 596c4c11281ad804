package app.ui.base;

/**
 * Marker for the views that presenters drive (the MvpView of BasePresenter's message).
 */
public interface BaseView {
}
