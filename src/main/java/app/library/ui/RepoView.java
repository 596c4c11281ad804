/*
 * Empty view contract that adds no methods to BaseView.
 */
package app.library.ui;

import app.ui.base.BaseView;

public interface RepoView extends BaseView {

}
