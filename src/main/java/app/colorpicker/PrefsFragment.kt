/*
 * Implements the preferences screen as a fragment whose presenter reads and writes stored settings
 * through its `dataManager`. `onViewCreated` injects the presenter, attaches click and switch
 * listeners and loads a banner ad. `onResume` shows the stored primary color name and swatch and
 * tints the equalizer switch with that color. It then sets the switch from the stored flag without
 * firing the listener. Later user toggles are saved and forwarded to `MainActivity`, and tapping
 * the color row opens a dialog with a grid of colors whose item clicks go to
 * `ColorItemClickListener`.
 */
package app.colorpicker

import android.content.Intent
import android.graphics.Color
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.GridView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import app.ui.base.BaseFragment
import app.ui.ids.ViewIds
import com.nortavex.music.R
import com.nortavex.music.features.equalizer.EqualizerActivity
import com.nortavex.music.features.main.MainActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import javax.inject.Inject

@Suppress("DEPRECATION")
class PrefsFragment : BaseFragment(), ColorPickerView, CompoundButton.OnCheckedChangeListener {

    /**
     * Set only by `fragmentComponent().inject(this)` in `onViewCreated`, so any earlier access
     * throws `UninitializedPropertyAccessException`.
     */
    @Inject
    lateinit var prefsPresenter: ColorPickerPresenter

    /**
     * Uses `requireView()`, so calling it before the view exists or after it is destroyed throws
     * `IllegalStateException`.
     */
    fun setPrimaryColorName(colorName:String) {
        requireView().findViewById<TextView>(ViewIds.primaryColorCode).text=colorName
    }

    /**
     * `Color.parseColor` accepts strings such as "#F44336" and throws `IllegalArgumentException`
     * for anything it cannot parse.
     */
    fun setPrimaryColorHex(colorHexCode:String) {
        requireView().findViewById<ImageView>(ViewIds.primaryColorImg).setBackgroundColor(Color.parseColor(colorHexCode))
    }

    override fun layoutId(): Int
        = R.layout.fragment_prefs

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection must come first, because the next line and every later presenter use depend on
        // the `lateinit` field.
        fragmentComponent().inject(this)
        prefsPresenter.view = this

        // Index 0 makes `ClickListener` open `EqualizerActivity`, and index 1 further down opens
        // the color dialog.
        requireView().findViewById<TextView>(ViewIds.currentPresetTxt).setOnClickListener(ClickListener(0, this))

        requireView().findViewById<Switch>(ViewIds.equalizerSwitch).setOnCheckedChangeListener(this)

        requireView().findViewById<RelativeLayout>(ViewIds.colorChooseLayout).setOnClickListener(ClickListener(1, this))

        // The ad request is built with a registered test device ID before the ad is loaded into
        // the layout's `AdView`.
        val adRequest = AdRequest.Builder().addTestDevice("0E47240415BBA877C26309420AD0A60A").build()
        requireView().findViewById<AdView>(ViewIds.adView).loadAd(adRequest)

    }

    override fun onResume() {
        super.onResume()

        prefsPresenter.checkViewAttached()
        // Falls back to "YELLOW" when no name is stored, so `getString` with this non-null default
        // yields a value for the `!!`.
        prefsPresenter.view?.let {
            (it as PrefsFragment).setPrimaryColorName(prefsPresenter.dataManager.preferencesHelper.prefs
                .getString(
                    "KEY_COLOR_NAME",
                    "YELLOW"
                )!!)
        }

        prefsPresenter.view?.let {
            (it as PrefsFragment).setPrimaryColorHex(prefsPresenter.dataManager.getColorHex()!!)
        }

        prefsPresenter.view?.also {
            val hex = prefsPresenter.dataManager.getColorHex()!!
            val fragment = it as PrefsFragment
            val color = Color.parseColor(hex)
            // A `ColorStateList` uses the first state set that matches: a checked switch gets the
            // stored color, and any other enabled switch gets grey.
            val thumbDisabledColor = ContextCompat.getColor(fragment.context!!,R.color.grey_dd)
            val thumbOnColor = color
            val thumbColorStateList = ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_checked),
                    intArrayOf(android.R.attr.state_enabled)
                ),
                intArrayOf(thumbOnColor, thumbDisabledColor)
            )

            // Thumb and track tints need API 23
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                fragment.requireView().findViewById<Switch>(ViewIds.equalizerSwitch).thumbTintList = thumbColorStateList
                val trackDisabledColor = thumbDisabledColor
                val trackOnColor = color
                // Disabled and checked tracks both get the stored color with alpha 80 of 255. The
                // empty state set matches every remaining state, so those get grey.
                val trackColorStateList = ColorStateList(
                    arrayOf(intArrayOf(-android.R.attr.state_enabled),
                        intArrayOf(android.R.attr.state_checked),
                        intArrayOf()
                    ),
                    intArrayOf(
                        ColorUtils.setAlphaComponent(trackOnColor, 80),ColorUtils.setAlphaComponent(trackOnColor, 80),trackDisabledColor
                    )
                )
                fragment.requireView().findViewById<Switch>(ViewIds.equalizerSwitch).trackTintList = trackColorStateList
            }

        }

        // The stored equalizer-enabled Boolean.
        val equalizerEnabled = prefsPresenter.dataManager.isEqualizerEnabled()

        prefsPresenter.checkViewAttached()
        prefsPresenter.view?.let {
            val fragment = it as PrefsFragment
            fragment.requireView().findViewById<Switch>(ViewIds.equalizerSwitch).apply {
                // The listener is removed while `isChecked` is set, so restoring the stored value
                // does not run `onCheckedChanged` and write it back.
                this.setOnCheckedChangeListener(null)
                isChecked = equalizerEnabled
                setOnCheckedChangeListener(fragment)
            }
        }
    }

    override fun onCheckedChanged(
        compound: CompoundButton?,
        isChecked: Boolean
    ) {
        // `isPressed` limits handling to toggles made by touch, so programmatic changes to
        // `isChecked` are ignored here as well.
        if (compound != null && compound.isPressed) {
            when (compound.id) {
                R.id.equalizerSwitch -> {
                    // The flag is stored first, so the next `onResume` restores this state even
                    // when no activity is attached.
                    prefsPresenter.dataManager.setEqualizerEnabled(isChecked)
                    prefsPresenter.checkViewAttached()
                    prefsPresenter.view?.let {
                        val fragment = it as PrefsFragment
                        // After detach `activity` is null and the update is skipped. Otherwise it
                        // is cast to `MainActivity` to apply the change.
                        if (fragment.activity != null) {
                            (fragment.activity as MainActivity).setEqualizerEnabled(isChecked)
                        }
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        (activity as MainActivity).updateToolbarMargins(false)

        // `supportActionBar!!` throws if the hosting `MainActivity` has no action bar set.
        val actionBar = (activity as MainActivity).supportActionBar!!

        actionBar.title = resources.getString(R.string.title_prefs)
    }

    /**
     * `index` selects the action: 0 opens the equalizer, 1 opens the color picker, and any other
     * value throws `IllegalStateException` on click.
     */
    class ClickListener(
        val index:Int,
        private val fragment: PrefsFragment) :
        View.OnClickListener {

        override fun onClick(view: View) {
            when (index) {
                0 -> {
                    val intent= Intent(fragment.context, EqualizerActivity::class.java)
                    fragment.startActivity(intent)
                }

                1 -> {

                    fragment.prefsPresenter.checkViewAttached()
                    fragment.prefsPresenter.view?.let {
                        val prefsFragment = it as PrefsFragment
                        val gridViewContainer = GridView(prefsFragment.context)
                        // `colorNames` and `colorHexValues` are parallel arrays, so position i in
                        // one matches position i in the other. Both go to the adapter and to the
                        // item click listener.
                        val colorNames = arrayOf(
                            "RED",
                            "PINK",
                            "PURPLE",
                            "DEEP PURPLE",
                            "INDIGO",
                            "BLUE",
                            "LIGHT BLUE",
                            "CYAN"
                        )
                        val colorHexValues = arrayOf(
                            "#F44336",
                            "#E91E63",
                            "#9C27B0",
                            "#673AB7",
                            "#3F51B5",
                            "#2196F3",
                            "#03A9F4",
                            "#00BCD4"
                        )
                        gridViewContainer.adapter = ColorGridAdapter(prefsFragment.context, colorNames, colorHexValues)
                        // With 3 columns the 8 colors fill rows of 3, 3 and 2.
                        gridViewContainer.numColumns = 3
                        gridViewContainer.setPadding(0, 20, 0, 20)
                        val dialogBuilder = AlertDialog.Builder(prefsFragment.context!!)
                        dialogBuilder.setView(gridViewContainer)
                        dialogBuilder.setTitle("Pick Primary Color")
                        // The empty lambda adds nothing beyond the button's default dismiss.
                        dialogBuilder.setNegativeButton("Cancel") { _, _ -> }
                        val dialog = dialogBuilder.create()
                        // The click listener is attached after `create()` so that it can be given
                        // the dialog instance itself.
                        gridViewContainer.onItemClickListener = ColorItemClickListener(prefsFragment, colorNames, colorHexValues, dialog)
                        dialog.show()

                    }

                }
                else -> {
                    throw IllegalStateException()
                }

            }


        }
    }
}
