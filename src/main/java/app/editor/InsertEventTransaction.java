/*
 * Stores one pending event in SQLite as a single transaction step and returns the new event row
 * id, or -1 when storage is full. It first compares the database size with the configured limit.
 * It then finds or creates the row for the transport context. Next it writes the event row,
 * splitting a large payload into numbered chunk rows. Last, it adds one row for each metadata
 * entry, all linked to the event id.
 */
package app.editor;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

public final class InsertEventTransaction implements EventDatabase.TransactionCallback {
    public final PendingEvent event;
    public final TransportTarget context;
    public final EventDatabase store;

    public InsertEventTransaction(EventDatabase sQLiteEventStore, PendingEvent eventInternal, TransportTarget transportContext) {
        this.store = sQLiteEventStore;
        this.event = eventInternal;
        this.context = transportContext;
    }

    @Override
    public final Object apply(Object obj) {
        boolean z;
        long j;
        EventDatabase sQLiteEventStore = this.store;
        PendingEvent eventInternal = this.event;
        TransportTarget transportContext = this.context;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        // Page count times page size gives the database size in bytes; for example, 500 pages of
        // 4096 bytes is 2,048,000 bytes.
        long simpleQueryForLong = sQLiteEventStore.getDb().compileStatement("PRAGMA page_count").simpleQueryForLong();
        long simpleQueryForLong2 = sQLiteEventStore.getDb().compileStatement("PRAGMA page_size").simpleQueryForLong();
        long maxStorageBytes = sQLiteEventStore.config.getMaxStorageBytes();
        // Drop the event when the database has reached its size limit
        if ((simpleQueryForLong * simpleQueryForLong2 >= maxStorageBytes) != false) {
            sQLiteEventStore.logEventDropped(1L, StoreMetrics.Reason.CACHE_FULL, eventInternal.getTransportName());
            // -1 tells the caller nothing was written; the drop has already been logged with
            // reason CACHE_FULL.
            return -1L;
        }
        // Reuses an existing context row if there is one. Otherwise it inserts a new row, and the
        // row id that insert returns becomes the event's context_id.
        Long findContextId = sQLiteEventStore.findContextId(sQLiteDatabase, transportContext);
        if (findContextId != null) {
            j = findContextId.longValue();
        } else {
            ContentValues contentValues = new ContentValues();
            contentValues.put("backend_name", transportContext.getBackendName());
            contentValues.put("priority", Integer.valueOf(Priorities.toInt(transportContext.getPriority())));
            // A new context starts with next_request_ms of 0.
            contentValues.put("next_request_ms", (Integer) 0);
            if (transportContext.getExtras() != null) {
                // Extras are stored Base64-encoded with default flags and are left out entirely
                // when null.
                contentValues.put("extras", Base64.encodeToString(transportContext.getExtras(), 0));
            }
            j = sQLiteDatabase.insert("transport_contexts", null, contentValues);
        }
        int maxBlobSize = sQLiteEventStore.config.getMaxBlobSize();
        byte[] bArr = eventInternal.getEncodedPayload().bytes;
        // A payload of exactly maxBlobSize bytes is still stored inline.
        if (bArr.length <= maxBlobSize) {
            z = true;
        } else {
            z = false;
        }
        ContentValues contentValues2 = new ContentValues();
        contentValues2.put("context_id", Long.valueOf(j));
        contentValues2.put("transport_name", eventInternal.getTransportName());
        contentValues2.put("timestamp_ms", Long.valueOf(eventInternal.getEventMillis()));
        contentValues2.put("uptime_ms", Long.valueOf(eventInternal.getUptimeMillis()));
        contentValues2.put("payload_encoding", eventInternal.getEncodedPayload().encoding.name);
        contentValues2.put("code", eventInternal.getCode());
        contentValues2.put("num_attempts", (Integer) 0);
        contentValues2.put("inline", Boolean.valueOf(z));
        // A chunked event keeps an empty inline payload. Its bytes live only in event_payloads
        // rows, and inline=false marks which form a reader must use.
        contentValues2.put("payload", z ? bArr : new byte[0]);
        long insert = sQLiteDatabase.insert("events", null, contentValues2);
        // Payloads over the blob size limit are split across rows of event_payloads
        if (!z) {
            // Example: 2500 bytes with maxBlobSize 1000 gives ceil(2.5) = 3 chunks, covering
            // [0,1000), [1000,2000) and [2000,2500), with sequence_num 1, 2 and 3.
            int ceil = (int) Math.ceil(((double) bArr.length) / ((double) maxBlobSize));
            for (int i = 1; i <= ceil; i++) {
                byte[] copyOfRange = Arrays.copyOfRange(bArr, (i - 1) * maxBlobSize, Math.min(i * maxBlobSize, bArr.length));
                ContentValues contentValues3 = new ContentValues();
                contentValues3.put("event_id", Long.valueOf(insert));
                contentValues3.put("sequence_num", Integer.valueOf(i));
                contentValues3.put("bytes", copyOfRange);
                sQLiteDatabase.insert("event_payloads", null, contentValues3);
            }
        }
        // Writes one row for each metadata entry, keyed by the event id, so an event with no
        // metadata adds no rows here.
        for (Map.Entry<String, String> entry : Collections.unmodifiableMap(eventInternal.getMetadata()).entrySet()) {
            ContentValues contentValues4 = new ContentValues();
            contentValues4.put("event_id", Long.valueOf(insert));
            contentValues4.put("name", entry.getKey());
            contentValues4.put("value", entry.getValue());
            sQLiteDatabase.insert("event_metadata", null, contentValues4);
        }
        // Returns the id the events insert produced. That is the same id written into the chunk
        // and metadata rows.
        return Long.valueOf(insert);
    }
}
