/*
 * Acts as the media store for the photo picker. fill() draws the pictures, stores them in a static
 * list, registers this provider under the "media" authority and grants the storage and media
 * permissions. Both query entry points turn their paging into an offset and a limit: the Bundle
 * form maps its arguments, and the SQL form parses a "limit N offset M" clause. Both then hand off
 * to rows(), which walks the list newest first, or picks the one row whose id ends the URI.
 * value() fills each column, and openFile() opens a picture by that same id. Writes change
 * nothing.
 */
package mira.fertilitytracker.android_us;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * For the start command (-Dstart.photos=N): the phone's gallery, as the media store shows it to apps. N plain
 * generated pictures are written to the pictures folder and offered through the "media" content provider (the
 * columns, paging and files that the photo picker reads); read access to them is granted, as a person allows it.
 */
public class Gallery extends ContentProvider {
    /**
     * Static, because fill() runs before Robolectric creates the provider instance that reads the
     * list. The picture at list index i has id i + 1.
     */
    private static final List<File> photos = new ArrayList<>();
    /**
     * The columns returned when a query names none.
     */
    private static final String[] COLUMNS = {"_id", "_data", "mime_type", "width", "height", "duration", "_size",
            "bucket_display_name", "_display_name", "bucket_id", "date_added", "date_modified", "orientation", "media_type", "count"};
    /**
     * The side of each square picture in pixels, used both to draw it and as the reported width
     * and height, so the two always agree.
     */
    private static final int SIZE = 400;

    static void fill(int n) throws IOException {
        // Zero or fewer pictures returns at once: no folder, no provider and no permissions are
        // set up.
        if (n <= 0) return;
        File dir = new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES), "Camera");
        dir.mkdirs();
        // Colours repeat every six pictures; for example the seventh (i = 6, 6 % 6 = 0) is red
        // again.
        int[] colours = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.MAGENTA, Color.CYAN};
        for (int i = 0; i < n; i++) {
            Bitmap b = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
            b.eraseColor(colours[i % colours.length]);
            // File names count from 1 like the ids, so photo1.png is the picture with _id 1.
            File f = new File(dir, "photo" + (i + 1) + ".png");
            try (FileOutputStream out = new FileOutputStream(f)) {
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            photos.add(f);
        }
        Robolectric.setupContentProvider(Gallery.class, "media");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, "android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED",
                Manifest.permission.CAMERA);
        System.out.println("gallery: " + n + " pictures in " + dir);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
        // An SQL-style limit in the Bundle goes through the string form, which the regex parses.
        // For example "20 offset 40" becomes "limit 20 offset 40", so the query skips 40 rows and
        // returns up to 20.
        if (args != null && args.getString(ContentResolver.QUERY_ARG_SQL_LIMIT) != null) {
            return query(uri, projection, null, null, "limit " + args.getString(ContentResolver.QUERY_ARG_SQL_LIMIT));
        }
        // With no arguments, or no paging keys, every picture is returned from the first row.
        int limit = args == null ? Integer.MAX_VALUE : args.getInt(ContentResolver.QUERY_ARG_LIMIT, Integer.MAX_VALUE);
        int offset = args == null ? 0 : args.getInt(ContentResolver.QUERY_ARG_OFFSET, 0);
        return rows(uri, projection, offset, limit);
    }

    /** A page is asked for as "... limit N offset M" (SQL) at the end of the sort order. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // a thumbnail asked for by its picture's id (Glide's "kind = 1 AND image_id = ?"): the picture is its own
        if (selection != null && selection.contains("image_id = ?")) uri = Uri.withAppendedPath(uri, selectionArgs[selectionArgs.length - 1]);
        // find() lets the clause sit anywhere in the sort order. "date_added DESC limit 20 offset
        // 40" gives limit 20 and offset 40; a missing offset counts as 0; no limit clause returns
        // all rows.
        Matcher m = Pattern.compile("limit (\\d+)(?: offset (\\d+))?").matcher(sortOrder == null ? "" : sortOrder);
        return m.find() ? rows(uri, projection, m.group(2) == null ? 0 : Integer.parseInt(m.group(2)), Integer.parseInt(m.group(1)))
                : rows(uri, projection, 0, Integer.MAX_VALUE);
    }

    /** The pictures, newest first, or the one the address names (content://media/.../ID). */
    private static Cursor rows(Uri uri, String[] projection, int offset, int limit) {
        String[] cols = projection == null ? COLUMNS : projection;
        MatrixCursor c = new MatrixCursor(cols);
        // -1 means no single-row filter. A last segment that is not a number, including a null one
        // (which parseLong also rejects), leaves the whole table to be listed.
        long one = -1;
        try {
            one = Long.parseLong(uri.getLastPathSegment());
        } catch (NumberFormatException notOne) {
            // a table, not one row
        }
        // The list is walked from its end, so the newest picture comes first, and row counts only
        // the pictures that pass the id filter. With 5 pictures, offset 2 and limit 2: ids 5 and 4
        // are skipped, ids 3 and 2 are added, and id 1 is dropped because the cursor is full.
        for (int i = photos.size() - 1, row = 0; i >= 0; i--) {
            // With an id in the URI, only the picture whose list index plus one equals that id is
            // kept.
            if (one >= 0 && one != i + 1) continue;
            if (row++ < offset || c.getCount() >= limit) continue;
            File f = photos.get(i);
            Object[] values = new Object[cols.length];
            // The values follow the order of the requested columns, so any projection the caller
            // names is filled in place.
            for (int k = 0; k < cols.length; k++) values[k] = value(cols[k], i, f);
            c.addRow(values);
        }
        return c;
    }

    private static Object value(String column, int i, File f) {
        // Strips a function wrapper so only its argument is matched; for example "max(date_added)"
        // is read as "date_added".
        switch (column.replaceAll(".*\\(|\\).*", "").trim()) {
            // Ids start at 1, so id 0 is never used; openFile() and the single-row filter subtract
            // or add that same 1.
            case "_id": return (long) i + 1;
            case "_data": return f.getAbsolutePath();
            case "mime_type": return "image/png";
            case "width": case "height": return SIZE;
            case "_size": return f.length();
            case "bucket_display_name": return "Camera";
            case "_display_name": return f.getName();
            case "bucket_id": return 1L;
            // Seconds since the epoch plus the list index, so pictures written later read as
            // newer. This matches the newest-first order of rows().
            case "date_added": case "date_modified": return f.lastModified() / 1000 + i;
            case "media_type": return 1;
            case "count": return photos.size();
            // Columns with no case here, such as duration and orientation, read as 0.
            default: return 0;
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
        // The URI's last segment is read as the 1-based id and maps to list index id - 1. The file
        // is opened read-only whatever mode is asked for.
        return ParcelFileDescriptor.open(photos.get((int) Long.parseLong(uri.getLastPathSegment()) - 1), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        // Every picture this provider serves is a PNG, so every URI reports that type.
        return "image/png";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Writes are not supported: nothing is stored, and insert reports no new URI.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
