/*
 * Labels a callable with its short-name rendering, a pipe, then the name of its module.
 */
package app.editor

object DescriptorLabelFunction : Function1<CallableDescriptor, String> {

    override fun invoke(descriptor: CallableDescriptor): String {
	val descRender = DescriptorRenderers.SHORT_NAMES.render(descriptor)
	val moduleRender = ModuleResolver.moduleOf(descriptor).name()
	return "$descRender | $moduleRender"
    }

}
