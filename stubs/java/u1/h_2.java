// Stand-in for Firebase datatransport's SQLiteEventStore (no database is kept).
package u1;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class h_2 implements d, v1.c_2 {
    public a_2 m = new a_2();

    /**
     * Always throws, where SQLiteEventStore opens a database and throws only if that keeps
     * failing.
     */
    public SQLiteDatabase a() { throw new v1.a_2(); }

    public Object j(Object section) { return section instanceof v1.b_2 ? ((v1.b_2) section).d() : null; }

    public void i(long amount, r1.c_2 reason, String name) {
    }

    public static Long c(SQLiteDatabase db, n1.i_2 context) { return null; }

    public static Object o(Cursor cursor, f_2 f) {
        try {
            return f.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public static String n(Iterable ids) {
        StringBuilder sb = new StringBuilder("(");
        for (Object id : ids) sb.append(sb.length() > 1 ? "," : "").append(id);
        return sb.append(')').toString();
    }
}
