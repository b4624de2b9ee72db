// Stand-in for Crashlytics' report file store (not the real library): its three report folders
// and the listing helpers.
package y7;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class g_2 {
    public final File c;
    public final File d;
    public final File e;

    public g_2(File reports, File priorityReports, File nativeReports) {
        c = reports;
        d = priorityReports;
        e = nativeReports;
    }

    /** The files of the folder that the filter accepts; none when the folder is missing. */
    public static List<File> e(File folder, FilenameFilter filter) {
        File[] files = folder.listFiles(filter);
        return files == null ? new ArrayList<>() : Arrays.asList(files);
    }

    @SafeVarargs
    public static ArrayList<File> a(List<File>... lists) {
        ArrayList<File> all = new ArrayList<>();
        for (List<File> list : lists) {
            all.addAll(list);
        }
        return all;
    }
}
