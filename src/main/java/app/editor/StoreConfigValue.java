/*
 * Immutable StoreConfig holding five storage limits, with getters that return the stored fields
 * unchanged. equals compares through getters against any StoreConfig, and hashCode mixes the same
 * five values in the same order with the multiplier 1000003.
 */
package app.editor;

public final class StoreConfigValue extends StoreConfig {

    public final long maxStorageSizeInBytes;
    public final int loadBatchSize;
    public final int criticalSectionEnterTimeoutMs;
    public final long eventCleanUpAge;
    public final int maxBlobByteSizePerRow;

    public StoreConfigValue(long maxStorageSizeInBytes, int loadBatchSize, int criticalSectionEnterTimeoutMs,
                            long eventCleanUpAge, int maxBlobByteSizePerRow, StoreConfigBuilder builder) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.loadBatchSize = loadBatchSize;
        this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
        this.eventCleanUpAge = eventCleanUpAge;
        this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
    }

    @Override
    public int getCriticalSectionEnterTimeoutMs() {
        return criticalSectionEnterTimeoutMs;
    }

    @Override
    public long getEventCleanUpAge() {
        return eventCleanUpAge;
    }

    @Override
    public int getLoadBatchSize() {
        return loadBatchSize;
    }

    @Override
    public int getMaxBlobByteSizePerRow() {
        return maxBlobByteSizePerRow;
    }

    @Override
    public long getMaxStorageSizeInBytes() {
        return maxStorageSizeInBytes;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any StoreConfig implementation with the same five getter values counts as equal, not
        // only StoreConfigValue.
        if (o instanceof StoreConfig) {
            StoreConfig other = (StoreConfig) o;
            return maxStorageSizeInBytes == other.getMaxStorageSizeInBytes()
                    && loadBatchSize == other.getLoadBatchSize()
                    && criticalSectionEnterTimeoutMs == other.getCriticalSectionEnterTimeoutMs()
                    && eventCleanUpAge == other.getEventCleanUpAge()
                    && maxBlobByteSizePerRow == other.getMaxBlobByteSizePerRow();
        }
        return false;
    }

    @Override
    public int hashCode() {
        long size = maxStorageSizeInBytes;
        // Each long is folded to an int by xoring its high and low 32 bits; for example, a size of
        // 4294967297 folds to 4294967296, which casts to 0. Each step then multiplies by 1000003
        // and xors in the next field.
        int h = ((((int) (size ^ size >>> 32) ^ 0xf4243) * 1000003 ^ loadBatchSize) * 1000003
                ^ criticalSectionEnterTimeoutMs) * 1000003;
        long age = eventCleanUpAge;
        return (h ^ (int) (age >>> 32 ^ age)) * 1000003 ^ maxBlobByteSizePerRow;
    }

    @Override
    public String toString() {
        // The text starts with EventStoreConfig{; the last field's value and the closing brace are
        // passed to appendIntAndBuild.
        return StringHelper.appendIntAndBuild(StringHelper.newBuilder("EventStoreConfig{maxStorageSizeInBytes=")
                .append(maxStorageSizeInBytes).append(", loadBatchSize=").append(loadBatchSize)
                .append(", criticalSectionEnterTimeoutMs=").append(criticalSectionEnterTimeoutMs)
                .append(", eventCleanUpAge=").append(eventCleanUpAge)
                .append(", maxBlobByteSizePerRow="), maxBlobByteSizePerRow, "}");
    }
}
