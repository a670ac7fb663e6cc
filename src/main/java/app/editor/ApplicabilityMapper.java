/*
 * A shared, stateless two-argument function. It casts its arguments to an EnumConstant and an
 * ApplicabilityType and returns what Intrinsics.a gives for the constant's entry-name identifier
 * and the type's targetName.
 */
package app.editor;

public final class ApplicabilityMapper extends Lambda implements Function2 {
    public static final ApplicabilityMapper INSTANCE;

    static {
        INSTANCE = new ApplicabilityMapper();
    }

    public ApplicabilityMapper() {
        super(2);
    }

    @Override
    public Object invoke(final Object o, final Object o2) {
        final EnumConstant constant = (EnumConstant) o;
        final ApplicabilityType type = (ApplicabilityType) o2;
        Intrinsics.f((Object) constant, "$this$mapConstantToQualifierApplicabilityTypes");
        Intrinsics.f((Object) type, "it");
        return Intrinsics.a((Object) constant.entryName.getIdentifier(), (Object) type.targetName);
    }
}
