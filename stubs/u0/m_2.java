package u0;

import android.database.Cursor;

/**
 * Stand-in for androidx.room.RoomOpenHelper: creates the tables on the first open, and on every open
 * checks the stored identity hash and the schema.
 */
public class m_2 {
    private final a_2 delegate;
    private final String identityHash;
    private final String legacyHash;

    /**
     * The configuration is ignored here, so no migrations are read from it.
     */
    public m_2(d_2 configuration, a_2 delegate, String identityHash, String legacyHash) {
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    public int getVersion() {
        return delegate.a;
    }

    public void onCreate(y0.a_2 db) {
        delegate.createAllTables(db);
        delegate.onCreate(db);
    }

    public void onOpen(y0.a_2 db) {
        try (Cursor tables = db.I("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = 'room_master_table'")) {
            if (tables.moveToFirst()) {
                String stored = null;
                try (Cursor hash = db.I("SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1")) {
                    if (hash.moveToFirst()) {
                        stored = hash.getString(0);
                    }
                }
                if (!identityHash.equals(stored) && !legacyHash.equals(stored)) {
                    throw new IllegalStateException("Room cannot verify the data integrity. Looks like you've changed schema but forgot to update the version number.");
                }
            }
        }
        // The schema is checked on every open, unlike Room, which checks it only when
        // room_master_table is absent and then writes the identity hash; this stub writes none.
        b_2 result = delegate.onValidateSchema(db);
        if (!result.a) {
            throw new IllegalStateException("Room found an invalid schema: " + result.b);
        }
        delegate.onOpen(db);
    }

    /** Stand-in for RoomOpenHelper.Delegate; a is the schema version. */
    public abstract static class a_2 {
        public final int a;

        public a_2(int version) {
            this.a = version;
        }

        public abstract void createAllTables(y0.a_2 db);

        public abstract void dropAllTables(y0.a_2 db);

        public abstract void onCreate(y0.a_2 db);

        public abstract void onOpen(y0.a_2 db);

        public abstract void onPreMigrate(y0.a_2 db);

        public abstract b_2 onValidateSchema(y0.a_2 db);

        public abstract void onPostMigrate(y0.a_2 db);
    }

    /** Stand-in for RoomOpenHelper.ValidationResult: a is the outcome, b the Expected/Found text. */
    public static class b_2 {
        public final boolean a;
        public final String b;

        public b_2(boolean isValid, String expectedFoundMsg) {
            this.a = isValid;
            this.b = expectedFoundMsg;
        }
    }
}
