/*
 * Handles picking item cp of overlay group gp: it resets the intensity slider to 70, loads the
 * item's image as a bitmap into a target that applies the item's blend mode, then notifies the
 * host.
 */
package app.editor

class OverlayItemSelector(private val host: FilterOrOverlayFragment) : Function2<Int, Int, Unit> {



	override fun invoke(gp : Int,cp : Int) {
	    val item = host.overLayItems[gp].cItems[cp]
	    host.binding?.intensitySlider?.value = 70f

	    host.let {
		val request = ImageLoader.with(it.requireActivity())
		    .asBitmap()
		    .load(it.overLayItems[gp].getAbsoluteUrl(item))
		request.into(it.BlendModeTarget(item.iBlendMode),null,request, ImmediateExecutor.INSTANCE)
	    }
	    host.apply {
		onOverlaySelected(overlayAdapter, overLayItems, gp,cp)

	    }


	}

}
