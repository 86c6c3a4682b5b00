/*
 * Builds the aapt command line, runs it, then writes Robolectric's config file. main first
 * collects library packages from each AAR manifest, and copies each non-empty res dir into the
 * work dir through copyFixed. Each copy is added as another -S source after the app's own res.
 * After aapt succeeds, the config records the APK path, the manifest path and the app package read
 * from that manifest.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Runs Debian's aapt (1:10.0.0, framework-res API 29) over the app res dir plus the res/ of every
 * unpacked AAR (target/aar-res/NAME/{res,AndroidManifest.xml}, written by AarUnpack), generating
 * R.java for the app package and, via --extra-packages, for every library package; then writes
 * Robolectric's com/android/tools/test_config.properties (binary resources mode).
 *
 * aapt1 cannot read three aapt2-isms found in current AARs, which are rewritten in a copy first:
 *  1. <id name="x"/> in values          -> <item type="id" name="x"/>
 *  2. <attr format=".." name="android:x"/> inside declare-styleable -> <attr name="android:x"/>
 *  3. forward "@id/x" in library layouts -> "@+id/x"
 * (Not fixable here: <macro> (material >= 1.9), fraction dimens like 30% (material 1.6), and
 *  android:lStar (core >= 1.7), which API-29 framework-res does not define.)
 *
 * -Dskip.packages=a,b leaves out library packages whose R the sources hold.
 * Usage: java AaptRun.java APP_MANIFEST APP_RES AAR_RES_ROOT WORK_DIR GEN_DIR APK_OUT TEST_CONFIG_OUT
 */
public class AaptRun {
    public static void main(String[] a) throws Exception {
        // The manifest and APK paths go into the config file as they stand, so making them
        // absolute keeps them valid from any working directory.
        Path manifest = Paths.get(a[0]).toAbsolutePath(), appRes = Paths.get(a[1]).toAbsolutePath(),
             aarRes = Paths.get(a[2]), work = Paths.get(a[3]), gen = Paths.get(a[4]),
             apk = Paths.get(a[5]).toAbsolutePath(), cfg = Paths.get(a[6]);
        String framework = System.getProperty("framework.res", "/usr/share/android-framework-res/framework-res.apk");
        // Wiping the work dir keeps files that an AAR no longer ships from surviving in its
        // rewritten copy.
        deleteTree(work); Files.createDirectories(work); Files.createDirectories(gen); Files.createDirectories(apk.getParent());
        // The app res comes first. --auto-add-overlay lets the later -S dirs add resources that
        // the earlier ones lack.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest.toString(), "-I", framework, "-S", appRes.toString()));
        List<String> pkgs = new ArrayList<>();
        // packages whose R.java the sources already hold (androidx.recyclerview) get none generated
        List<String> skip = List.of(System.getProperty("skip.packages", "").split(","));
        // Sorting fixes both the -S order and the order of the extra packages from run to run.
        List<Path> libs = Files.isDirectory(aarRes) ? Files.list(aarRes).sorted().collect(Collectors.toList()) : List.of();
        Pattern pkgRe = Pattern.compile("package=\"([^\"]+)\"");
        for (Path lib : libs) {
            Path mf = lib.resolve("AndroidManifest.xml");
            if (Files.exists(mf)) {
                Matcher m = pkgRe.matcher(Files.readString(mf, StandardCharsets.UTF_8));
                // A package is recorded before the res check below, so a library with an empty or
                // missing res still gets an R class.
                if (m.find() && !pkgs.contains(m.group(1)) && !skip.contains(m.group(1))) pkgs.add(m.group(1));
            }
            Path res = lib.resolve("res");
            // A library whose res dir is missing or empty adds no -S source.
            if (!Files.isDirectory(res) || Files.list(res).findAny().isEmpty()) continue;
            Path copy = work.resolve(lib.getFileName()).resolve("res");
            copyFixed(res, copy);
            cmd.add("-S"); cmd.add(copy.toAbsolutePath().toString());
        }
        if (!pkgs.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", pkgs)); }
        cmd.addAll(List.of("-J", gen.toAbsolutePath().toString(), "-F", apk.toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        int rc = p.waitFor();
        if (rc != 0) throw new RuntimeException("aapt failed (" + rc + "): " + String.join(" ", cmd));
        Files.createDirectories(cfg.getParent());
        // If no package attribute is found, the config gets an empty custom package.
        String appPkg = pkgRe.matcher(Files.readString(manifest)).results().findFirst().map(r -> r.group(1)).orElse("");
        Files.writeString(cfg, "android_resource_apk=" + apk + "\n"
                + "android_merged_manifest=" + manifest + "\n"
                + "android_custom_package=" + appPkg + "\n");
        // The first count includes libraries skipped for having no res.
        System.out.println("AaptRun: " + libs.size() + " AAR res dirs, extra packages " + pkgs.size() + " -> " + apk + ", " + cfg);
    }

    /**
     * Files.walk lists each directory before its contents, so the directory exists before any file
     * is written into it. Only XML files whose immediate parent is a values* or layout* dir are
     * rewritten.
     */
    static void copyFixed(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : (Iterable<Path>) s::iterator) {
                Path t = to.resolve(from.relativize(f).toString());
                if (Files.isDirectory(f)) { Files.createDirectories(t); continue; }
                String dir = f.getParent().getFileName().toString();
                if (f.toString().endsWith(".xml") && (dir.startsWith("values") || dir.startsWith("layout"))) {
                    String x = Files.readString(f, StandardCharsets.UTF_8);
                    if (dir.startsWith("values")) {
                        x = x.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                        // This only matches when format comes before name. For example, <attr
                        // format="color" name="android:textColor"/> becomes <attr
                        // name="android:textColor"/>.
                        x = x.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"\\s*/>", "<attr name=\"$1\"/>");
                    } else {
                        // This turns every quoted @id/ reference into @+id/. Values such as
                        // "@+id/x" or "@android:id/x" are left alone, because "@id/ does not
                        // appear right after their quote.
                        x = x.replace("\"@id/", "\"@+id/");
                    }
                    Files.writeString(t, x, StandardCharsets.UTF_8);
                } else {
                    Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        // Reverse path order deletes children before their parent directories.
        try (Stream<Path> s = Files.walk(p)) { s.sorted(Comparator.reverseOrder()).forEach(x -> x.toFile().delete()); }
    }
}
