/*
 * A singleton two-argument callable reference that passes a DescriptorLoader and a ProtoFunction
 * to loadFunction, and reports its owner, name and JVM signature for reflection.
 */
package app.editor

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object LoadFunctionReference : FunctionReference(2), (DescriptorLoader, ProtoFunction) -> Any? {
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(DescriptorLoader::class.java)
    override fun getName() = "loadFunction"
    /**
     * The signature uses JVM descriptor syntax, and the escaped $ keeps ProtoBuf$Function literal
     * in the string.
     */
    override fun getSignature() = "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"

    override fun invoke(p1: DescriptorLoader, p2: ProtoFunction) = p1.loadFunction(p2)
}
