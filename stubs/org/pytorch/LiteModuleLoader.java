// Stand-in for PyTorch Lite's LiteModuleLoader: it checks that the model file can be read and
// gives a Module that computes the foreground mask itself (see Module).
package org.pytorch;

import java.io.File;

public final class LiteModuleLoader {

    private LiteModuleLoader() {
    }

    public static Module load(String modelPath) {
        File file = new File(modelPath);
        if (!file.isFile() || !file.canRead() || file.length() == 0) {
            throw new IllegalArgumentException("Cannot load model from " + modelPath);
        }
        return new Module();
    }
}
