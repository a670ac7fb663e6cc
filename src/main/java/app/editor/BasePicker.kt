package app.editor

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * A selector tab whose page fragment is made by [fragmentFactory] for [activity] the first time
 * the page is shown; [onImageSelected] takes the path of the image picked on it.
 */
abstract class BasePicker(
    val activity: AppCompatActivity,
    val onImageSelected: (String) -> Unit
) : ImageSelectorTab {

    abstract override var title: String

    abstract val fragmentFactory: (Context) -> Fragment

    override val fragmentLazy: Lazy<Fragment> = lazy { fragmentFactory(activity) }
}
