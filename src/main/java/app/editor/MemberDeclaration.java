/*
 * Declares the modality, visibility and expect, external and inline flags of a class member
 * declaration.
 */
package app.editor;

public interface MemberDeclaration extends ClassDescriptorSource, DeclarationBase {
    ModalityKind getModality();

    @Override
    VisibilityKind getVisibility();

    boolean isExpect();

    boolean isExternal();

    boolean isInline();
}
