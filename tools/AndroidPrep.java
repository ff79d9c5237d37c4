import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build-time helper, run as a single-file program (JDK 11+): java tools/AndroidPrep.java MODE ...
 *
 *  unpack AAR_FILES_DIR AARS_DIR CLASSES_DIR
 *      unzips every *.aar to AARS_DIR/<file name without .aar>/ and extracts its classes.jar and
 *      libs/*.jar into CLASSES_DIR (target/classes: on the compile, test-compile and test class path)
 *
 *  stable-ids OUT_FILE PACKAGE R_SOURCE_ROOT RES_DIR...
 *      reads every R.java under R_SOURCE_ROOT (the project's given R files; fields like
 *      "public static int x = 2131230852;" or "=0x7f01000e;"), skips styleable, and writes an aapt2
 *      --stable-ids file "PACKAGE:type/name = 0x7f......" sorted by id.  A field name of a value
 *      resource whose real name has dots (style Theme_AppCompat -> Theme.AppCompat) is mapped back
 *      by looking the name up in RES_DIR/values*&#47;*.xml (the first RES_DIR wins).
 *      Two names for one id, or one name with two ids, stop the build.
 */
public class AndroidPrep {
    public static void main(String[] a) throws Exception {
        if (a.length == 4 && a[0].equals("unpack")) unpack(Paths.get(a[1]), Paths.get(a[2]), Paths.get(a[3]));
        else if (a.length >= 4 && a[0].equals("stable-ids"))
            stableIds(Paths.get(a[1]), a[2], Paths.get(a[3]), Arrays.asList(a).subList(4, a.length));
        else throw new IllegalArgumentException("usage: unpack AAR_FILES AARS CLASSES | stable-ids OUT PACKAGE R_ROOT RES_DIR...");
    }

    // ---------------------------------------------------------------- unpack
    static void unpack(Path aarFiles, Path aars, Path classes) throws Exception {
        int n = 0;
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(aarFiles, "*.aar")) {
            for (Path aar : ds) {
                Path dir = aars.resolve(aar.getFileName().toString().replaceFirst("\\.aar$", ""));
                unzip(Files.newInputStream(aar), dir, name -> true);
                List<Path> jars = new ArrayList<>();
                if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
                if (Files.isDirectory(dir.resolve("libs")))
                    try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(j -> j.toString().endsWith(".jar")).forEach(jars::add); }
                for (Path j : jars)
                    unzip(Files.newInputStream(j), classes, name -> !name.equals("META-INF/MANIFEST.MF")
                            && !name.endsWith("module-info.class") && !name.startsWith("META-INF/versions/"));
                n++;
            }
        }
        System.out.println("AndroidPrep: unpacked " + n + " AARs, classes into " + classes);
    }

    static void unzip(InputStream in, Path dest, java.util.function.Predicate<String> keep) throws IOException {
        try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(in))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                if (e.isDirectory() || !keep.test(e.getName())) continue;
                Path out = dest.resolve(e.getName()).normalize();
                if (!out.startsWith(dest)) throw new IOException("bad zip entry " + e.getName());
                Files.createDirectories(out.getParent());
                Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    // ---------------------------------------------------------------- stable ids
    static final Pattern CLASS = Pattern.compile("\\bclass\\s+(\\w+)");
    static final Pattern FIELD = Pattern.compile("\\bint\\s+(\\w+)\\s*=\\s*(0[xX][0-9a-fA-F]+|\\d+)\\s*;");
    static final Pattern RES_NAME = Pattern.compile("<(\\w+)\\b[^>]*?\\sname\\s*=\\s*\"([^\"]+)\"");

    static void stableIds(Path out, String pkg, Path rRoot, List<String> resDirs) throws Exception {
        // real names with dots, by their R field form: "style/Theme_AppCompat" -> "Theme.AppCompat"
        Map<String, String> dotted = new HashMap<>();
        for (String r : resDirs) {
            Path res = Paths.get(r);
            if (!Files.isDirectory(res)) continue;
            try (Stream<Path> s = Files.walk(res, 2)) {
                for (Path p : (Iterable<Path>) s.filter(p -> p.toString().endsWith(".xml")
                        && p.getParent().getFileName().toString().startsWith("values"))::iterator) {
                    Matcher m = RES_NAME.matcher(Files.readString(p, StandardCharsets.UTF_8));
                    while (m.find()) {
                        String name = m.group(2);
                        if (name.indexOf('.') < 0) continue;
                        String tag = m.group(1);
                        String type = tag.equals("item") || tag.equals("declare-styleable") ? null : tag;
                        if (type == null) continue;
                        dotted.putIfAbsent(type + "/" + name.replace('.', '_'), name);
                    }
                }
            }
        }
        List<Path> rFiles;
        try (Stream<Path> s = Files.walk(rRoot)) {
            rFiles = s.filter(p -> p.getFileName().toString().equals("R.java")).sorted().collect(Collectors.toList());
        }
        TreeMap<Integer, String> byId = new TreeMap<>(Integer::compareUnsigned);
        Map<String, Integer> byName = new HashMap<>();
        List<String> errors = new ArrayList<>();
        for (Path f : rFiles) {
            String type = null;
            for (String line : Files.readAllLines(f, StandardCharsets.UTF_8)) {
                Matcher c = CLASS.matcher(line);
                if (c.find()) { type = c.group(1); continue; }
                if (type == null || type.equals("R") || type.equals("styleable")) continue;
                Matcher m = FIELD.matcher(line);
                if (!m.find()) continue;
                String field = m.group(1);
                String v = m.group(2);
                int id = v.startsWith("0x") || v.startsWith("0X") ? Integer.parseUnsignedInt(v.substring(2), 16) : Integer.parseInt(v);
                String name = type + "/" + dotted.getOrDefault(type + "/" + field, field);
                Integer old = byName.putIfAbsent(name, id);
                if (old != null && old != id)
                    errors.add(name + " has " + hex(old) + " and " + hex(id) + " (" + f + ")");
                String oldName = byId.putIfAbsent(id, name);
                if (oldName != null && !oldName.equals(name))
                    errors.add(hex(id) + " is both " + oldName + " and " + name + " (" + f + ")");
            }
        }
        if (!errors.isEmpty()) {
            errors.forEach(e -> System.err.println("AndroidPrep stable-ids: " + e));
            System.exit(1);
        }
        Files.createDirectories(out.toAbsolutePath().getParent());
        try (BufferedWriter w = Files.newBufferedWriter(out, StandardCharsets.UTF_8)) {
            for (Map.Entry<Integer, String> e : byId.entrySet())
                w.write(pkg + ":" + e.getValue() + " = " + hex(e.getKey()) + "\n");
        }
        System.out.println("AndroidPrep: " + byId.size() + " stable ids from " + rFiles.size() + " R.java files -> " + out);
    }

    static String hex(int id) { return String.format("0x%08x", id); }
}
