/*
 * Visitor that records whether the marker class id appears in a scan, writing the result into the
 * shared BooleanHolder that the caller reads afterwards. It returns null for every class, so it
 * never visits arguments.
 */
package app.editor;

public final class ClassScanListener implements BinaryClassModel.ClassVisitor {

    // Set to true once the marker class id has been visited.
    public final BooleanHolder found;

    public ClassScanListener(BooleanHolder found) {
        this.found = found;
    }

    @Override
    public void onStart() {
    }

    @Override
    public BinaryClassModel.ArgumentVisitor visitClass(ItemQuery classId, SourceInfo source) {
        // A null classId or source fails these parameter checks before the comparison runs.
        RuntimeChecks.checkParameter(classId, "classId");
        RuntimeChecks.checkParameter(source, "source");
        KnownClassIds knownClassIds = KnownClassIds.INSTANCE;
        if (RuntimeChecks.areEqual(classId, KnownClassIds.MARKER_ID)) {
            this.found.value = true;
            return null;
        }
        return null;
    }
}
