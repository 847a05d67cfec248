import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

/**
 * Build step of build/android-deps: unpacks every AAR that dependency:copy-dependencies put in target/aars
 * (classes.jar and libs/*.jar into target/classes, res/ into target/aar-res after three rewrites that aapt v1
 * needs) and assets/ into target/assets, jetifies the support-library AARs (dagger-android-support), runs Debian's aapt over the app's
 * res/ and the AARs' res/ into R.java and a resource package, and writes Robolectric's test_config.properties.
 *
 * Usage: java -cp jetifier-jars AndroidPrep.java TARGET_DIR REPO_ROOT APP_PACKAGE
 */
public class AndroidPrep {
    static final String FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk";
    /** Packages that the code reads an R class of, though no AAR's manifest names them. */
    static final String[] EXTRA_PACKAGES = {"com.mukesh", "com.google.android.exoplayer2", "com.google.android.exoplayer2.ext.cast", "androidx.navigation.ui"};

    public static void main(String[] args) throws Exception {
        Path target = Paths.get(args[0]).toAbsolutePath();
        Path repo = Paths.get(args[1]).toAbsolutePath();
        String appPackage = args[2];
        Path aars = target.resolve("aars");
        Path unpacked = target.resolve("aar");
        Path classes = target.resolve("classes");
        Path gen = target.resolve("generated-sources/r");
        Files.createDirectories(classes);
        Files.createDirectories(gen);

        List<Path> aarFiles = new ArrayList<>();
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(aars, "*.aar")) { ds.forEach(aarFiles::add); }
        Collections.sort(aarFiles);

        Set<String> packages = new LinkedHashSet<>();
        List<Path> resDirs = new ArrayList<>();
        Path assetsOut = target.resolve("assets");
        deleteTree(assetsOut);
        Path appAssets = repo.resolve("src/main/assets");
        if (Files.isDirectory(appAssets)) copyTree(appAssets, assetsOut);
        for (Path aar : aarFiles) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = unpacked.resolve(name);
            deleteTree(dir);
            unzip(aar, dir);
            if (name.startsWith("com.google.dagger.dagger-android-support")) jetify(dir.resolve("classes.jar"), target);
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            Path libs = dir.resolve("libs");
            if (Files.isDirectory(libs)) try (DirectoryStream<Path> ds = Files.newDirectoryStream(libs, "*.jar")) { ds.forEach(jars::add); }
            for (Path jar : jars) unzipClasses(jar, classes);
            Path manifest = dir.resolve("AndroidManifest.xml");
            if (Files.exists(manifest)) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(manifest));
                if (m.find() && !m.group(1).equals(appPackage)) packages.add(m.group(1));
            }
            if (Files.isDirectory(dir.resolve("assets"))) copyTree(dir.resolve("assets"), assetsOut);
            Path res = dir.resolve("res");
            if (Files.isDirectory(res) && hasFiles(res)) {
                sanitizeRes(res);
                resDirs.add(res);
            }
        }
        packages.addAll(Arrays.asList(EXTRA_PACKAGES));

        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", repo.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", FRAMEWORK_RES, "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString()));
        Path appRes = repo.resolve("src/main/res");
        if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        if (Files.isDirectory(assetsOut)) { cmd.add("-A"); cmd.add(assetsOut.toString()); }
        cmd.add("--extra-packages");
        cmd.add(String.join(":", packages));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Path cfg = target.resolve("test-config/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.write(cfg, Arrays.asList(
                "android_merged_manifest=" + repo.resolve("src/main/AndroidManifest.xml"),
                "android_resource_apk=" + target.resolve("resources.ap_"),
                "android_custom_package=" + appPackage), StandardCharsets.UTF_8);
    }

    /** Rewrites android.support references to AndroidX in place (the served Jetifier). */
    static void jetify(Path jar, Path target) throws Exception {
        Path out = target.resolve("jetified.jar");
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, true, null);
        processor.transform2(Collections.singleton(new FileMapping(jar.toFile(), out.toFile())), true, false);
        Files.move(out, jar, StandardCopyOption.REPLACE_EXISTING);
    }

    static void sanitizeRes(Path res) throws IOException {
        Set<String> ids = new TreeSet<>();
        Pattern idRef = Pattern.compile("@\\+?id/([A-Za-z0-9_.]+)");
        List<Path> files = new ArrayList<>();
        try (java.util.stream.Stream<Path> s = Files.walk(res)) { s.filter(Files::isRegularFile).forEach(files::add); }
        for (Path f : files) {
            if (!f.toString().endsWith(".xml")) continue;
            String text = read(f);
            String orig = text;
            if (f.getParent().getFileName().toString().startsWith("values")) {
                text = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                text = text.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                text = text.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
                text = text.replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1");
            }
            Matcher m = idRef.matcher(text);
            while (m.find()) ids.add(m.group(1));
            if (!text.equals(orig)) Files.write(f, text.getBytes(StandardCharsets.UTF_8));
        }
        if (!ids.isEmpty()) {
            StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
            for (String id : ids) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
            sb.append("</resources>\n");
            Files.createDirectories(res.resolve("values"));
            Files.write(res.resolve("values/aapt1_ids.xml"), sb.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Merges a library's or the app's assets into one folder; the first copy of a path wins, as the app's should. */
    static void copyTree(Path from, Path to) throws IOException {
        try (java.util.stream.Stream<Path> s = Files.walk(from)) {
            for (Path p : (Iterable<Path>) s::iterator) {
                Path out = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(out);
                else if (!Files.exists(out)) Files.copy(p, out);
            }
        }
    }

    static boolean hasFiles(Path dir) throws IOException {
        try (java.util.stream.Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
    }

    static String read(Path p) throws IOException { return new String(Files.readAllBytes(p), StandardCharsets.UTF_8); }

    static void unzip(Path zip, Path dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = dir.resolve(e.getName()).normalize();
                if (!out.startsWith(dir)) continue;
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void unzipClasses(Path jar, Path dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                if (e.isDirectory() || n.endsWith(".SF") || n.endsWith(".RSA") || n.endsWith(".DSA")
                        || n.equals("META-INF/MANIFEST.MF") || n.startsWith("META-INF/versions/")
                        || n.equals("module-info.class")) continue;
                Path out = dir.resolve(n).normalize();
                if (!out.startsWith(dir)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (java.util.stream.Stream<Path> s = Files.walk(dir)) {
            s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
    }
}
