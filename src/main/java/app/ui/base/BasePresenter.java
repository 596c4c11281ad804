package app.ui.base;

/**
 * Base for presenters. The view is a public field that callers assign directly. It is null until a
 * view is attached.
 */
public class BasePresenter<V extends BaseView> implements MvpPresenter<V> {
    public V view;


    /**
     * Checks if a view is attached to this presenter.
     *
     * @throws MvpViewNotAttachedException if there is not a view attached
     */
    public final void checkViewAttached() {
        // Throws when no view is set, so callers can fail early instead of calling a null view.
        if (view == null) {
            throw new MvpViewNotAttachedException();
        }
    }

    /**
     * Callers assign the view first, so this only checks that it is there.
     */
    public final void attachView() {
        checkViewAttached();
    }

    public final void onAttach(V view) {
        this.view = view;
    }

    /**
     * Same check as attachView, under the name PlaylistAllFragment calls.
     */
    public final void start() {
        checkViewAttached();
    }

    /**
     * Thrown when data is requested before a view has been attached.
     */
    public static final class MvpViewNotAttachedException extends RuntimeException {
        public MvpViewNotAttachedException() {
            super("Please call Presenter.attachView(MvpView) before" + " requesting data to the Presenter");
        }
    }
}
