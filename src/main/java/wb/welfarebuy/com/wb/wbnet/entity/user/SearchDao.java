/*
 * Maps Search objects to the SEARCH table for greenDAO. Properties fixes each column's position.
 * The same positions drive the CREATE TABLE order, the bind indexes (position plus one, since
 * SQLite binds from 1) and the cursor offsets in readEntity. On insert, a null id is left unbound
 * so SQLite assigns the row id, and updateKeyAfterInsert writes that id back into the entity.
 */
package wb.welfarebuy.com.wb.wbnet.entity.user;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SEARCH", in the shape greenDAO 3 generates.
 */
public class SearchDao extends AbstractDao<Search, Long> {

    public static final String TABLENAME = "SEARCH";

    /**
     * Properties of entity Search.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Num = new Property(2, int.class, "num", false, "NUM");
    }

    public SearchDao(DaoConfig config) {
        super(config);
    }

    public SearchDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"NUM\" INTEGER NOT NULL );"); // 2: num
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Search entity) {
        // Statements are reused across entities. Clearing first is what turns a skipped null field
        // into NULL, instead of leaving the previous entity's value bound.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // Bound without a check because num is a primitive int and the NUM column is NOT NULL.
        stmt.bindLong(3, entity.getNum());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Search entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getNum());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset+0 holds the key; a NULL there yields a null key rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Search readEntity(Cursor cursor, int offset) {
        Search entity = new Search();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Search entity, int offset) {
        // offset is where this entity's columns start in the row, so with offset 3 the id, name
        // and num come from columns 3, 4 and 5.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // No NULL check here because the column is NOT NULL.
        entity.setNum(cursor.getInt(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(Search entity, long rowId) {
        // Stores the row id SQLite assigned, so the same object can later be updated or deleted by
        // its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Search entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Search entity) {
        // Expects a non-null entity; an entity whose id is null counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
