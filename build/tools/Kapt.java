import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

/**
 * Build step of build/app: runs kapt (the embeddable compiler with the shaded kapt plugin, the one that works beside
 * the synthetic and parcelize plugins) with dagger-compiler and dagger-android-processor over target/kapt-src (the
 * sources less the first commit's generated Dagger classes) and stubs/sdk, into target/generated-sources/kapt/compile.
 *
 * Usage: java Kapt.java TARGET_DIR REPO_ROOT PROCESSOR_CP_FILE
 */
public class Kapt {
    public static void main(String[] args) throws Exception {
        Path target = Paths.get(args[0]).toAbsolutePath();
        Path repo = Paths.get(args[1]).toAbsolutePath();
        Path tools = target.resolve("kapt-tools");
        List<String> sources = new ArrayList<>();
        for (Path dir : new Path[]{target.resolve("kapt-src"), repo.resolve("stubs/sdk")}) {
            if (hasSources(dir)) sources.add(dir.toString());
        }
        if (sources.isEmpty() || !hasSources(target.resolve("kapt-src"))) {
            System.out.println("kapt: no sources");
            return;
        }
        String cp = Arrays.stream(read(target.resolve("compile-cp.txt")).trim().split(java.io.File.pathSeparator))
                .filter(p -> !p.endsWith(".aar")).collect(Collectors.joining(java.io.File.pathSeparator));
        Path out = target.resolve("generated-sources/kapt/compile");
        List<String> cmd = new ArrayList<>(Arrays.asList("java", "-Xmx3g", "-cp",
                Stream.of("kotlin-compiler-embeddable", "kotlin-stdlib", "kotlin-script-runtime", "kotlin-reflect",
                        "kotlin-daemon-embeddable", "trove4j", "jna", "annotations")
                        .map(n -> tools.resolve(n + ".jar").toString()).collect(Collectors.joining(java.io.File.pathSeparator)),
                "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler", "-no-stdlib", "-no-reflect", "-jvm-target", "1.8",
                "-module-name", "app_prodRelease", "-Xskip-metadata-version-check",
                "-Xnullability-annotations=@android.annotation:warn", "-language-version", "1.6", "-api-version", "1.6",
                "-Xfriend-paths=" + String.join(",", repo.resolve("build/android-deps/target/classes").toString(),
                        repo.resolve("build/android-deps/target/android-deps-" + args[3] + ".jar").toString(),
                        args[4] + "/co/solrodor/android/android-deps/" + args[3] + "/android-deps-" + args[3] + ".jar"),
                "-Xplugin=" + tools.resolve("kotlin-annotation-processing-gradle.jar"),
                "-Xplugin=" + target.resolve("kotlin-plugins/kotlin-android-extensions.jar"),
                "-Xplugin=" + target.resolve("kotlin-plugins/kotlin-parcelize-compiler.jar"),
                "-P", "plugin:org.jetbrains.kotlin.android:package=co.solrodor.android",
                "-P", "plugin:org.jetbrains.kotlin.android:variant=main;" + repo.resolve("src/main/res"),
                "-P", "plugin:org.jetbrains.kotlin.android:features=views",
                "-P", "plugin:org.jetbrains.kotlin.kapt3:aptMode=stubsAndApt",
                "-P", "plugin:org.jetbrains.kotlin.kapt3:correctErrorTypes=true",
                "-P", "plugin:org.jetbrains.kotlin.kapt3:sources=" + out,
                "-P", "plugin:org.jetbrains.kotlin.kapt3:classes=" + target.resolve("kapt-classes"),
                "-P", "plugin:org.jetbrains.kotlin.kapt3:stubs=" + target.resolve("kapt-stubs"),
                "-P", "plugin:org.jetbrains.kotlin.kapt3:incrementalData=" + target.resolve("kapt-incremental")));
        for (String jar : read(Paths.get(args[2])).trim().split(java.io.File.pathSeparator)) {
            cmd.add("-P");
            cmd.add("plugin:org.jetbrains.kotlin.kapt3:apclasspath=" + jar);
        }
        cmd.add("-cp");
        cmd.add(cp);
        cmd.add("-d");
        cmd.add(target.resolve("kapt-classes").toString());
        cmd.addAll(sources);
        Path argfile = target.resolve("kapt.args");
        Files.write(argfile, cmd.subList(5, cmd.size()).stream().map(Kapt::quote).collect(Collectors.toList()));
        List<String> run = new ArrayList<>(cmd.subList(0, 5));
        run.add("@" + argfile);
        Process p = new ProcessBuilder(run).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("kapt failed");
    }

    static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static boolean hasSources(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return false;
        try (Stream<Path> s = Files.walk(dir)) {
            return s.anyMatch(p -> p.toString().endsWith(".kt") || p.toString().endsWith(".java"));
        }
    }

    static String read(Path p) throws IOException {
        return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
    }
}
