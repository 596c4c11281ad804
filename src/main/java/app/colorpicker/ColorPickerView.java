/*
 * Adds nothing to BaseView; ColorItemClickListener casts instances of it to PrefsFragment.
 */
package app.colorpicker;

import app.ui.base.BaseView;

public interface ColorPickerView extends BaseView {

}
