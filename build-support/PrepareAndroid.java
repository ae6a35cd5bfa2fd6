/*
 * Build helper run by Maven (exec-maven-plugin, phase generate-sources) as a JDK single-file
 * program: `java build-support/PrepareAndroid.java key=value...`. Needs only the JDK (11+).
 *
 * 1. Unpacks every AAR named in the list files written by dependency:build-classpath:
 *    classes.jar and libs/*.jar of main AARs into target/classes, of test-only AARs (e.g.
 *    androidx.test:monitor from Robolectric) into target/test-classes, so javac, kotlinc and
 *    surefire all see them. (maven-dependency-plugin cannot unpack AARs: "No such archiver: 'aar'".)
 * 2. Copies the main AARs' res/ (and assets/), rewriting aapt2-only syntax that aapt (v1) rejects.
 * 3. Writes the manifest aapt and Robolectric read (package attribute added from namespace=
 *    when missing), then runs aapt once: R.java for the app and, via --extra-packages, for
 *    every AAR package with a non-empty R.txt and each R package the app's sources import
 *    (rPackages=a:b:...), plus the resource APK Robolectric loads.
 *    The resources of android.support AARs are left out: androidx repeats them, and only their
 *    classes are wanted (ARouter calls them).
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

public class PrepareAndroid {
    private static final Pattern PACKAGE_ATTR = Pattern.compile("<manifest\\b[^>]*?\\spackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL);

    public static void main(String[] argv) throws Exception {
        Map<String, String> a = new HashMap<>();
        for (String s : argv) {
            int i = s.indexOf('=');
            if (i < 0) throw new IllegalArgumentException("expected key=value, got " + s);
            a.put(s.substring(0, i), s.substring(i + 1));
        }
        Path work = Paths.get(req(a, "work"));
        Path classes = Paths.get(req(a, "classes"));
        Path testClasses = Paths.get(req(a, "testClasses"));
        List<Path> mainAars = readList(Paths.get(req(a, "mainAars")));
        List<Path> testAars = readList(Paths.get(req(a, "testAars")));

        // 1. classes
        for (Path aar : mainAars) extractJars(aar, classes);
        for (Path aar : testAars) extractJars(aar, testClasses);

        // 2. resources, assets, package names
        Path resRoot = work.resolve("res");
        Path assets = work.resolve("assets");
        deleteTree(resRoot);
        deleteTree(assets);
        Files.createDirectories(assets);
        List<Path> resDirs = new ArrayList<>();
        Set<String> packages = new LinkedHashSet<>();
        // the manifest aapt and Robolectric read: the app's own, given a package attribute from
        // `namespace` when it has none (AGP-8-style manifests), since aapt (v1) requires one
        String manifestText = Files.readString(Paths.get(req(a, "manifest")));
        String appPackage = packageOf(manifestText);
        String namespace = a.getOrDefault("namespace", "").trim();
        if (appPackage == null) {
            if (namespace.isEmpty()) throw new IllegalStateException("AndroidManifest.xml has no package attribute: set namespace=...");
            manifestText = manifestText.replaceFirst("<manifest\\b", "<manifest package=\"" + namespace + "\"");
            appPackage = namespace;
        }
        Path manifest = Paths.get(req(a, "manifestOut"));
        Files.createDirectories(manifest.toAbsolutePath().getParent());
        Files.writeString(manifest, manifestText);
        Path appAssets = Paths.get(req(a, "assets"));
        if (Files.isDirectory(appAssets)) copyTree(appAssets, assets, false);
        Set<String> names = new HashSet<>();
        for (Path aar : mainAars) {
            String name = uniqueName(aar, names);
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                ZipEntry m = zip.getEntry("AndroidManifest.xml");
                ZipEntry rTxt = zip.getEntry("R.txt");
                // an AAR whose R.txt is empty has no R class to link against: skip its package
                boolean needsR = rTxt == null || rTxt.getSize() != 0;
                String pkg = m == null ? null : packageOf(new String(zip.getInputStream(m).readAllBytes(), StandardCharsets.UTF_8));
                if (pkg != null && pkg.startsWith("android.support.")) continue;
                if (pkg != null && needsR && !pkg.equals(appPackage)) packages.add(pkg);
                Path res = resRoot.resolve(name);
                boolean any = false;
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.startsWith("res/")) {
                        Path out = safeResolve(res, n);
                        Files.createDirectories(out.getParent());
                        byte[] bytes = zip.getInputStream(e).readAllBytes();
                        if (n.matches("res/values[^/]*/[^/]+\\.xml")) bytes = fixValuesXml(bytes);
                        if (n.matches("res/layout[^/]*/[^/]+\\.xml")) bytes = fixLayoutXml(bytes);
                        Files.write(out, bytes);
                        any = true;
                    } else if (n.startsWith("assets/")) {
                        Path out = safeResolve(assets, n.substring("assets/".length()));
                        if (!Files.exists(out)) {
                            Files.createDirectories(out.getParent());
                            try (InputStream in = zip.getInputStream(e)) { Files.copy(in, out); }
                        }
                    }
                }
                if (any) resDirs.add(res.resolve("res"));
            }
        }

        // 3. aapt
        Path rDir = Paths.get(req(a, "rOut"));
        Path apk = Paths.get(req(a, "apkOut"));
        deleteTree(rDir);
        Files.createDirectories(rDir);
        Files.createDirectories(apk.toAbsolutePath().getParent());
        List<String> cmd = new ArrayList<>(List.of(req(a, "aapt"), "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", req(a, "frameworkRes")));
        Path appRes = Paths.get(req(a, "res"));
        if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
        for (Path d : resDirs) { cmd.add("-S"); cmd.add(d.toString()); } // first -S wins on duplicates
        cmd.addAll(List.of("-A", assets.toString(), "-J", rDir.toString(), "-F", apk.toString()));
        for (String p : a.getOrDefault("rPackages", "").split(":")) {
            if (!p.isBlank() && !p.equals(appPackage)) packages.add(p.trim());
        }
        if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
        String extra = a.getOrDefault("aaptArgs", "").trim();
        if (!extra.isEmpty()) cmd.addAll(Arrays.asList(extra.split("\\s+")));
        Files.writeString(work.resolve("aapt-command.txt"), String.join("\n", cmd) + "\n");
        System.out.println("[android] " + mainAars.size() + " main AARs, " + testAars.size() + " test AARs, "
                + resDirs.size() + " res dirs, R for " + appPackage + " + " + packages.size() + " AAR packages");
        Process p;
        try {
            p = new ProcessBuilder(cmd).inheritIO().start();
        } catch (IOException e) {
            System.err.println("[android] cannot run " + cmd.get(0) + ": install Debian's aapt and android-framework-res"
                    + " (.ci/run installs them)");
            throw e;
        }
        int rc = p.waitFor();
        if (rc != 0) {
            System.err.println("[android] aapt failed (exit " + rc + "); command in " + work.resolve("aapt-command.txt"));
            System.exit(rc);
        }
    }

    /** aapt2-era AAR values.xml uses <id name="x"/>; aapt (v1) only knows <item type="id" name="x"/>. */
    static byte[] fixValuesXml(byte[] bytes) {
        String s = new String(bytes, StandardCharsets.UTF_8);
        String t = s.replaceAll("<id(\\s)", "<item type=\"id\"$1").replace("</id>", "</item>");
        return t.equals(s) && !s.contains("<attr name=\"android:") ? bytes : fixValuesXmlAttrs(t);
    }

    /** aapt (v1) rejects a format on a redeclared android: attr, and "@id/x" before x is declared. */
    static byte[] fixValuesXmlAttrs(String t) {
        return t.replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:")
                .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1").getBytes(StandardCharsets.UTF_8);
    }

    static byte[] fixLayoutXml(byte[] bytes) {
        String s = new String(bytes, StandardCharsets.UTF_8);
        String t = s.replace("\"@id/", "\"@+id/");
        return t.equals(s) ? bytes : t.getBytes(StandardCharsets.UTF_8);
    }

    /** Unpacks classes.jar and libs/*.jar of an AAR into dir, keeping the entries' timestamps. */
    static void extractJars(Path aar, Path dir) throws IOException {
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (ZipInputStream in = new ZipInputStream(zip.getInputStream(e))) {
                        for (ZipEntry c; (c = in.getNextEntry()) != null; ) {
                            if (c.isDirectory() || c.getName().equals("META-INF/MANIFEST.MF")
                                    || c.getName().endsWith("module-info.class")) continue;
                            Path out = safeResolve(dir, c.getName());
                            Files.createDirectories(out.getParent());
                            if (c.getName().startsWith("META-INF/services/") && Files.exists(out)) {
                                mergeServiceFile(in, out); // several AARs may register one service
                                continue;
                            }
                            Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                            if (c.getLastModifiedTime() != null) Files.setLastModifiedTime(out, c.getLastModifiedTime());
                        }
                    }
                }
            }
        }
    }

    static void mergeServiceFile(InputStream in, Path out) throws IOException {
        List<String> lines = new ArrayList<>(Files.readAllLines(out));
        boolean changed = false;
        for (String l : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\\R")) {
            if (!l.isBlank() && !lines.contains(l)) { lines.add(l); changed = true; }
        }
        if (changed) Files.write(out, lines);
    }

    static String packageOf(String manifest) {
        Matcher m = PACKAGE_ATTR.matcher(manifest);
        return m.find() ? m.group(1) : null;
    }

    static String uniqueName(Path aar, Set<String> taken) {
        String base = aar.getFileName().toString().replaceFirst("\\.aar$", "");
        String n = base;
        for (int i = 2; !taken.add(n); i++) n = base + "-" + i;
        return n;
    }

    static List<Path> readList(Path f) throws IOException {
        List<Path> out = new ArrayList<>();
        if (!Files.exists(f)) return out;
        for (String s : Files.readString(f).trim().split(java.io.File.pathSeparator)) {
            if (!s.isBlank()) out.add(Paths.get(s.trim()));
        }
        return out;
    }

    static Path safeResolve(Path dir, String entry) throws IOException {
        Path out = dir.resolve(entry).normalize();
        if (!out.startsWith(dir.normalize())) throw new IOException("bad zip entry " + entry);
        return out;
    }

    static void copyTree(Path from, Path to, boolean overwrite) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : (Iterable<Path>) s::iterator) {
                Path out = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(out);
                else if (overwrite || !Files.exists(out)) Files.copy(p, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            s.sorted(Comparator.reverseOrder()).forEach(x -> x.toFile().delete());
        }
    }

    static String req(Map<String, String> a, String k) {
        String v = a.get(k);
        if (v == null) throw new IllegalArgumentException("missing argument " + k + "=...");
        return v;
    }
}
