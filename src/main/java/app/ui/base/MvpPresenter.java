/*
 * Declares no methods; it only ties a presenter to its BaseView type.
 */
package app.ui.base;

public interface MvpPresenter<V extends BaseView> {
}
