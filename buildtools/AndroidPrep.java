/*
 * Gets an Android app's resources and library classes ready for a plain Java build and for
 * Robolectric tests. Each AAR is extracted at most once, guarded by a marker file. Its res folder
 * and R.txt are still collected on every run, because one aapt call must see all res folders
 * together. The ids in aapt's text symbol table are then joined with each library's own R.txt, so
 * every library R constant matches the packaged apk. The order matters: aapt needs the patched res
 * folders, writeR needs aapt's R.txt, and the Robolectric config points at the apk aapt wrote.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step run by `mvn` (antrun, generate-sources), since Maven has no Android plugin here:
 * unpacks each AAR (classes into target/classes, res kept for aapt), runs Debian's aapt over the
 * app's and the libraries' resources into target/resources.ap_, writes each library's R class with
 * the ids aapt gave, and points Robolectric at the resource apk.
 * Arguments: project dir, target dir, framework-res.apk, AAR paths joined by the path separator.
 */
public class AndroidPrep {
    /**
     * A library whose manifest declares this package gets no R class from writeR; the loop over
     * packages skips it.
     */
    private static final String APP_PACKAGE = "com.example.myfingerprintanimation";

    /**
     * Needs at least three arguments. A missing fourth argument means no AARs, and blank entries
     * in that list, such as one left by a trailing separator, are skipped.
     */
    public static void main(String[] args) throws Exception {
        Path base = Path.of(args[0]);
        Path target = Path.of(args[1]);
        String frameworkRes = args[2];
        Path classes = target.resolve("classes");
        Files.createDirectories(classes);

        List<Path> resDirs = new ArrayList<>();
        // Keyed by manifest package in sorted order. AARs that share a package add their R.txt
        // files to one list, and those files are merged into a single R class.
        Map<String, List<Path>> rTxtByPackage = new TreeMap<>();
        for (String aar : args.length > 3 ? args[3].split(java.io.File.pathSeparator) : new String[0]) {
            if (aar.isBlank()) continue;
            Path aarFile = Path.of(aar);
            // Each AAR extracts into target/aar under its file name minus ".aar", e.g. core.aar
            // goes to target/aar/core.
            Path dir = target.resolve("aar").resolve(aarFile.getFileName().toString().replace(".aar", ""));
            // The marker is written only after extraction, class copying and resource patching all
            // succeed. A run that fails part way therefore redoes the whole step next time, while
            // later runs skip it and reuse the patched files.
            if (!Files.exists(dir.resolve(".done"))) {
                unzip(Files.newInputStream(aarFile), dir);
                for (Path jar : jarsOf(dir)) unzip(Files.newInputStream(jar), classes);
                fixResources(dir.resolve("res"));
                Files.writeString(dir.resolve(".done"), "");
            }
            // The res folders keep the order the AARs were given in, and they are passed to aapt
            // in that order after the app's res.
            if (Files.isDirectory(dir.resolve("res"))) resDirs.add(dir.resolve("res"));
            Path rTxt = dir.resolve("R.txt");
            Path manifest = dir.resolve("AndroidManifest.xml");
            // An empty R.txt or a missing manifest means no R class is written for that library.
            if (Files.exists(rTxt) && Files.size(rTxt) > 0 && Files.exists(manifest)) {
                // Takes the first package="..." attribute in the manifest as the R class's
                // package.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                if (m.find()) rTxtByPackage.computeIfAbsent(m.group(1), k -> new ArrayList<>()).add(rTxt);
            }
        }

        // aapt's Java output (-J) goes to aapt-r and is not read here; the ids come only from the
        // text symbols written to aapt-symbols/R.txt.
        Path symbols = target.resolve("aapt-symbols");
        Path discardedR = target.resolve("aapt-r");
        Files.createDirectories(symbols);
        Files.createDirectories(discardedR);
        // aapt takes the first match among -S folders, left to right, so the app's res, listed
        // first, wins over any library. --auto-add-overlay lets the later folders add resources
        // the app's res lacks, and -I makes the framework resources available for references
        // without packaging them.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay",
                "--no-version-vectors", "--min-sdk-version", "21", "--target-sdk-version", "34",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", frameworkRes,
                "-S", base.resolve("src/main/res").toString()));
        for (Path res : resDirs) {
            cmd.add("-S");
            cmd.add(res.toString());
        }
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            cmd.add("-A");
            cmd.add(base.resolve("src/main/assets").toString());
        }
        cmd.addAll(List.of("-m", "-J", discardedR.toString(), "--output-text-symbols", symbols.toString(),
                "-F", target.resolve("resources.ap_").toString()));
        // inheritIO sends aapt's messages to the build log. A nonzero exit stops the build before
        // any stale symbols could be read.
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        if (aapt.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // type + " " + name -> value, from the ids aapt assigned
        Map<String, String> ids = new LinkedHashMap<>();
        // Lines look like "int id title 0x7f080001" or "int[] styleable Box { 0x7f010000,
        // 0x7f010001 }". The limit of 4 keeps an array value with spaces whole in p[3], and the
        // key drops the Java type, e.g. "styleable Box". Lines with fewer than four parts are
        // ignored.
        for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
            String[] p = line.split(" ", 4);
            if (p.length == 4) ids.put(p[1] + " " + p[2], p[3]);
        }
        Path rOut = target.resolve("generated-sources/library-r");
        for (Map.Entry<String, List<Path>> lib : rTxtByPackage.entrySet()) {
            if (lib.getKey().equals(APP_PACKAGE)) continue;
            writeR(lib.getKey(), lib.getValue(), ids, rOut);
        }

        // Robolectric looks for com/android/tools/test_config.properties on the test classpath.
        // The absolute path keeps the apk reachable whatever directory the tests run from.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_resource_apk=" + target.resolve("resources.ap_").toAbsolutePath() + "\n");
    }

    /**
     * Lists classes.jar first, then every .jar directly under libs in the order Files.list gives.
     * Returns an empty list when neither exists.
     */
    private static List<Path> jarsOf(Path dir) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs"))) {
            try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
            }
        }
        return jars;
    }

    /**
     * Directory entries are skipped because each file's parent folders are created when it is
     * written. META-INF entries are dropped so jar manifests and signature files never reach
     * target/classes.
     */
    private static void unzip(InputStream in, Path to) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
                // An entry such as ../x.class normalizes to a path outside the destination and is
                // skipped.
                Path out = to.resolve(e.getName()).normalize();
                if (!out.startsWith(to)) continue;
                Files.createDirectories(out.getParent());
                // Files.copy reads only the current entry from the zip stream. REPLACE_EXISTING
                // lets a later jar overwrite a same-named class from an earlier one.
                Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Rewrites the three library resource forms that Debian's aapt refuses. */
    private static void fixResources(Path res) throws IOException {
        if (!Files.isDirectory(res)) return;
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            // The file list is collected before any rewriting, so the walk is closed before files
            // are written.
            files = s.filter(p -> p.toString().endsWith(".xml")).toList();
        }
        for (Path f : files) {
            String text = Files.readString(f, StandardCharsets.UTF_8);
            String fixed;
            // Folders named values, values-v21 and so on get the value-file rewrites; every other
            // XML, such as layouts, gets the id rewrite.
            if (f.getParent().getFileName().toString().startsWith("values")) {
                // For example, <id name="badge"/> becomes <item type="id" name="badge"/>.
                fixed = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                // An attr that names a framework attribute loses its format, e.g. <attr
                // name="android:textColor" format="color"/> becomes <attr
                // name="android:textColor"/>. Other attrs are left alone.
                Matcher attr = Pattern.compile("<attr [^>]*name=\"android:[^>]*>").matcher(fixed);
                StringBuilder sb = new StringBuilder();
                while (attr.find()) {
                    String tag = attr.group().replaceAll("\\s+format=\"[^\"]*\"", "");
                    // quoteReplacement stops a $ or backslash in the tag text from being read as a
                    // group reference by appendReplacement.
                    attr.appendReplacement(sb, Matcher.quoteReplacement(tag));
                }
                fixed = attr.appendTail(sb).toString();
            } else {
                // "@id/x" becomes "@+id/x", which declares the id when no values file does.
                fixed = text.replace("\"@id/", "\"@+id/");
            }
            // Only files whose text actually changed are written back.
            if (!fixed.equals(text)) Files.writeString(f, fixed, StandardCharsets.UTF_8);
        }
    }

    private static void writeR(String pkg, List<Path> rTxts, Map<String, String> ids, Path out) throws IOException {
        // TreeMaps sort both the inner classes and the fields, so the same input always yields the
        // same source. When several R.txt files list one name, the last one read wins, and its
        // value still comes from the ids map.
        Map<String, Map<String, String>> types = new TreeMap<>();
        for (Path rTxt : rTxts) {
            for (String line : Files.readAllLines(rTxt)) {
                String[] p = line.split(" ", 4);
                if (p.length < 3) continue;
                String value = ids.get(p[1] + " " + p[2]);
                // Names that aapt assigned no id are left out, so each library R holds only
                // resources present in resources.ap_.
                if (value == null) continue;
                // Only the value is replaced: the library's "int id title 0x7f080001" with aapt's
                // "0x7f0a0012" gives "int title = 0x7f0a0012". An int[] value such as "{
                // 0x7f010000 }" stays a valid Java array initializer.
                String decl = (p[0].equals("int[]") ? "int[] " : "int ") + p[2] + " = " + value;
                types.computeIfAbsent(p[1], k -> new TreeMap<>()).put(p[2], decl);
            }
        }
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, Map<String, String>> type : types.entrySet()) {
            src.append("  public static final class ").append(type.getKey()).append(" {\n");
            for (String decl : type.getValue().values()) {
                src.append("    public static final ").append(decl).append(";\n");
            }
            src.append("  }\n");
        }
        src.append("}\n");
        // The file goes in the folder of its package, e.g. com.lib becomes
        // generated-sources/library-r/com/lib/R.java.
        Path file = out.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, src.toString());
    }
}
