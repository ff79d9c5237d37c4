/*
 * Small file helpers on path strings: an existence check, a recursive delete that reports whether
 * every deletion succeeded, and a rename that replaces the target.
 */
package mira.fertilitytracker.android_us.base.baselib;

import java.io.File;

public class FileAction {

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    /**
     * Deletes everything inside the directory, and the directory itself when deleteSelf is set.
     */
    public static boolean deleteDir(String path, boolean deleteSelf) {
        if (path == null) {
            return false;
        }
        return deleteFile(new File(path), deleteSelf);
    }

    private static boolean deleteFile(File file, boolean deleteSelf) {
        // A missing path counts as failure, even though nothing is left to delete.
        if (!file.exists()) {
            return false;
        }
        boolean ok = true;
        // listFiles gives null for a plain file or an unreadable directory, and then only the file
        // itself is handled.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children are deleted whatever deleteSelf says, and a failure does not stop the
                // loop; it only makes the result false.
                ok &= deleteFile(child, true);
            }
        }
        if (deleteSelf) {
            ok &= file.delete();
        }
        return ok;
    }

    /**
     * Moves from onto to, replacing a file already at to.
     */
    public static boolean renameFile(String from, String to) {
        File source = new File(from);
        File target = new File(to);
        if (!source.exists()) {
            return false;
        }
        if (target.exists()) {
            // The result of deleting the old target is ignored; if that delete fails, renameTo
            // decides the outcome.
            target.delete();
        }
        return source.renameTo(target);
    }
}
