/*
 * Turns every remaining cursor row into a TransportInfo and returns them as a list. The backend
 * name comes from column 1, the priority code from column 2, and Base64-encoded extras from column
 * 3.
 */
package caldator;

import android.database.Cursor;
import android.util.Base64;

import java.util.ArrayList;

public final class CursorMapper implements EventStore.Function {
    public static final CursorMapper INSTANCE = new CursorMapper();

    @Override
    public final Object apply(Object obj) {

        Cursor cursor = (Cursor) obj;
        EventEncoding encoding = EventStore.ENCODING;
        ArrayList arrayList = new ArrayList();
        // Reading starts from the cursor's current position; the cursor is neither rewound nor
        // closed here.
        while (cursor.moveToNext()) {
            TransportInfo.Builder builder = TransportInfo.builder();
            builder.setBackendName(cursor.getString(1));
            builder.setPriority(PriorityCodes.fromValue(cursor.getInt(2)));
            String string = cursor.getString(3);
            // A null column keeps extras null, and flag 0 selects Base64's default alphabet.
            byte[] decode = string == null ? null : Base64.decode(string, 0);

            ((TransportInfoImpl.Builder) builder).extras = decode;

            arrayList.add(builder.build());
        }
        return arrayList;
    }
}
