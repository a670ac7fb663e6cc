/*
 * Groups a list of fragment elements, each with a drawable name, a numeric id, a name and a
 * selection flag.
 */
package com.mirator.photoeditorone.editor.models

data class BaseFragmentElements(
        var fragmentElements: List<FragmentElement>,
) {

    data class FragmentElement(
            var fDrawable: String,
            var fId: Int,
            var fName: String,
            var isSelected: Boolean = false,
    )
}
