/*
 * On construction, dumps a non-empty serial module into a PolymorphismChecker built from the
 * configuration's array-polymorphism flag and class discriminator.
 */
package app.editor

class ConfiguredModuleDescriptor(configuration: FormatConfiguration, module: SerialModule) :
    FormatBase(configuration, module) {
    init {
        if (module != EmptySerialModule) {
            val evm = PolymorphismChecker(this.configuration.useArrayPolymorphism, this.configuration.classDiscriminator)
            serialModule.dumpTo(evm)
        }
    }
}
