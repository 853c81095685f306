// Stand-in for the phone's media and contacts providers, a device's part that Robolectric lacks:
// one instance a provider, its rows kept in memory, one table for each URI path. It answers only
// the calls that the app makes: insert, query, update and delete by the _id at the end of the URI
// or by a "column = ?" selection, and the type of a media row for RingtoneManager.
package phone;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PhoneProvider extends ContentProvider {
    private final Map<String, List<ContentValues>> tables = new HashMap<>();
    private long lastId;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        ContentValues row = stored(values);
        row.put("_id", ++lastId);
        table(uri).add(row);
        return ContentUris.withAppendedId(uri, lastId);
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        // sortOrder is ignored, so rows come back in insertion order, whereas the real providers
        // sort by it.
        List<ContentValues> rows = matching(uri, selection, selectionArgs);
        String[] columns = projection;
        // A null projection gives only the columns some stored row holds, not the provider's full
        // schema.
        if (columns == null) {
            Set<String> all = new LinkedHashSet<>();
            for (ContentValues row : table(uri)) {
                all.addAll(row.keySet());
            }
            columns = all.toArray(new String[0]);
        }
        MatrixCursor cursor = new MatrixCursor(columns);
        for (ContentValues row : rows) {
            Object[] line = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                // A column no row holds reads as null here, whereas the real providers reject
                // unknown columns.
                line[i] = row.get(columns[i]);
            }
            cursor.addRow(line);
        }
        return cursor;
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection,
            String[] selectionArgs) {
        List<ContentValues> rows = matching(uri, selection, selectionArgs);
        for (ContentValues row : rows) {
            row.putAll(stored(values));
        }
        return rows.size();
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        List<ContentValues> rows = matching(uri, selection, selectionArgs);
        table(uri).removeAll(rows);
        return rows.size();
    }

    /** The row's MIME type, or the one its file's name tells, as a media provider gives it. */
    @Override
    public synchronized String getType(Uri uri) {
        List<ContentValues> rows = matching(uri, null, null);
        if (rows.size() != 1) {
            return null;
        }
        String type = rows.get(0).getAsString("mime_type");
        String data = rows.get(0).getAsString("_data");
        return type != null || data == null ? type : URLConnection.guessContentTypeFromName(data);
    }

    /** Booleans are kept as 1 and 0, as SQLite keeps them. */
    private static ContentValues stored(ContentValues values) {
        ContentValues row = new ContentValues();
        for (String key : values.keySet()) {
            Object value = values.get(key);
            if (value instanceof Boolean) {
                row.put(key, (Boolean) value ? 1 : 0);
            } else {
                row.putObject(key, value);
            }
        }
        return row;
    }

    private static boolean endsWithId(Uri uri) {
        String last = uri.getLastPathSegment();
        return last != null && last.matches("\\d+");
    }

    private List<ContentValues> table(Uri uri) {
        String path = uri.getPath();
        if (endsWithId(uri)) {
            path = path.substring(0, path.lastIndexOf('/'));
        }
        List<ContentValues> rows = tables.get(path);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(path, rows);
        }
        return rows;
    }

    private List<ContentValues> matching(Uri uri, String selection, String[] selectionArgs) {
        List<ContentValues> rows = new ArrayList<>(table(uri));
        for (Iterator<ContentValues> it = rows.iterator(); it.hasNext(); ) {
            ContentValues row = it.next();
            if (endsWithId(uri) && !uri.getLastPathSegment().equals(row.getAsString("_id"))) {
                it.remove();
            } else if (selection != null) {
                // The text before the first '=' is taken as the column and compared with
                // selectionArgs[0]; other operators and AND or OR clauses are not parsed, unlike
                // the SQLite behind the real providers.
                String column = selection.substring(0, selection.indexOf('=')).trim();
                if (!selectionArgs[0].equals(row.getAsString(column))) {
                    it.remove();
                }
            }
        }
        return rows;
    }
}
