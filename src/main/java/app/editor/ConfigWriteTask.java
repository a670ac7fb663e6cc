/*
 * Writes a ConfigData's toString() text as UTF-8 to its store's app-private file, meant to run as
 * a Callable. Any IOException from opening, writing or closing reaches the caller of call().
 */
package app.editor;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

public final class ConfigWriteTask implements Callable {
    public final ConfigData data;
    public final ConfigStore storage;

    public ConfigWriteTask(ConfigStore configStore, ConfigData configData) {
        this.storage = configStore;
        this.data = configData;
    }

    public final Object call() throws IOException {
        FileStore fileStore = this.storage.fileStore;
        ConfigData configData = this.data;
        // Synchronizing on the FileStore serializes writes from tasks sharing that store. Mode 0
        // is MODE_PRIVATE, which replaces the file's earlier contents.
        synchronized (fileStore) {
            FileOutputStream openFileOutput = fileStore.context.openFileOutput(fileStore.fileName, 0);
            try {
                openFileOutput.write(configData.toString().getBytes("UTF-8"));
            } finally {
                openFileOutput.close();
            }
        }
        return null;
    }
}
