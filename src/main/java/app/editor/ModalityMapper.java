/*
 * Converts a ProtoModality to a Modality through an ordinal lookup table, defaulting to FINAL.
 */
package app.editor;

public final class ModalityMapper {
    public static final ModalityMapper INSTANCE = new ModalityMapper();

    public final Modality toModality(ProtoModality protoModality) {
        // Ordinals 0 to 3 map through the table to codes 1 to 4, giving FINAL, OPEN, ABSTRACT and
        // SEALED. Null gives -1 and so FINAL.
        int i = protoModality == null ? -1 : WhenMappings.protoModalityMap[protoModality.ordinal()];
        if (i == 1) {
            return Modality.FINAL;
        }
        if (i == 2) {
            return Modality.OPEN;
        }
        if (i != 3) {
            return i != 4 ? Modality.FINAL : Modality.SEALED;
        }
        return Modality.ABSTRACT;
    }

    public static final class WhenMappings {
        public static final int[] protoModalityMap = {1, 2, 3, 4};
    }
}
