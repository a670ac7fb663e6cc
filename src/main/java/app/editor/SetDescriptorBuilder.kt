/*
 * A descriptor-building step that copies the provider's annotations onto the builder it is given.
 */
package app.editor

class SetDescriptorBuilder(
    val descriptorProvider: DescriptorProvider,
) : (SerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: SerialDescriptorBuilder) {
        builder.annotations = descriptorProvider.annotations
    }

}
