/*
 * Reads two path-separator lists of AAR files from the target folder, unpacks each AAR through
 * unpack and copyJar, then builds one aapt command from what the main AARs yielded. The resDirs
 * list and packages set are filled only while main AARs are unpacked, so aapt must run after both
 * loops. Test AARs pass null collectors, so only their classes are copied.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step run by Maven before compiling: copies the classes of every AAR dependency into the
 * class output folders (main AARs into target/classes, test-only AARs into target/test-classes),
 * unpacks the AARs' resources, and runs aapt once to make the R classes and the resource apk
 * that Robolectric reads. Class files newer than Java 17 (flexible-adapter) are marked as 17:
 * they use nothing newer than Java 8.
 */
public class AarUnpack {
    public static void main(String[] args) throws Exception {
        Path target = Paths.get(args[0]);
        String frameworkRes = args[1];
        Files.createDirectories(target.resolve("tmp"));
        List<String> main = read(target.resolve("main-aars.txt"));
        List<String> test = read(target.resolve("test-aars.txt"));
        // An AAR on both lists stays main only, so its classes go once into target/classes.
        test.removeAll(main);
        List<String> resDirs = new ArrayList<>();
        // TreeSet drops duplicate package names and keeps them sorted for the joined flag.
        Set<String> packages = new TreeSet<>();
        for (String aar : main) unpack(Paths.get(aar), target.resolve("classes"), target.resolve("aar-res"), resDirs, packages);
        for (String aar : test) unpack(Paths.get(aar), target.resolve("test-classes"), null, null, null);

        Path gen = target.resolve("generated-sources/r");
        Files.createDirectories(gen);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", "src/main/AndroidManifest.xml", "-I", frameworkRes, "-J", gen.toString(),
                "-F", target.resolve("resources.ap_").toString()));
        if (Files.isDirectory(Paths.get("src/main/res"))) cmd.addAll(List.of("-S", "src/main/res"));
        for (String dir : resDirs) cmd.addAll(List.of("-S", dir));
        if (Files.isDirectory(Paths.get("src/main/assets"))) cmd.addAll(List.of("-A", "src/main/assets"));
        // If this was the only package, the --extra-packages flag is left out entirely.
        packages.remove("com.poorteam.texttophoto");
        if (!packages.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", packages)));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A nonzero aapt exit fails the build step.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
    }

    static List<String> read(Path file) throws IOException {
        List<String> out = new ArrayList<>();
        if (!Files.exists(file)) return out;
        // A missing file gives an empty list; blank entries between separators are skipped.
        for (String s : Files.readString(file).trim().split(File.pathSeparator)) if (!s.isBlank()) out.add(s.trim());
        return out;
    }

    static void unpack(Path aar, Path classes, Path resRoot, List<String> resDirs, Set<String> packages) throws IOException {
        // Resources go under a folder named after the file, so two AARs with one file name share
        // it and later files overwrite earlier ones.
        String name = aar.getFileName().toString().replace(".aar", "");
        boolean hasRes = false;
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    copyJar(zip.getInputStream(e), classes);
                } else if (resRoot != null && n.startsWith("res/") && !e.isDirectory()) {
                    Path out = resRoot.resolve(name).resolve(n);
                    Files.createDirectories(out.getParent());
                    try (InputStream in = zip.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
                    hasRes = true;
                } else if (packages != null && n.equals("AndroidManifest.xml")) {
                    String manifest = new String(zip.getInputStream(e).readAllBytes());
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
                    ZipEntry rtxt = zip.getEntry("R.txt");
                    // A package is kept only when R.txt exists and is not empty; an unknown size
                    // (-1) still counts.
                    if (m.find() && rtxt != null && rtxt.getSize() != 0) packages.add(m.group(1));
                }
            }
        }
        // Added once per AAR, and only if it held at least one resource file.
        if (hasRes) resDirs.add(resRoot.resolve(name).resolve("res").toString());
    }

    static void copyJar(InputStream jar, Path classes) throws IOException {
        ZipInputStream in = new ZipInputStream(jar);
        for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
            // META-INF entries are skipped; a class in several jars ends up as the last one
            // written.
            if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
            Path out = classes.resolve(e.getName());
            Files.createDirectories(out.getParent());
            byte[] data = in.readAllBytes();
            // Index 7 is the low byte of the class-file major version; the length check guards
            // files too short to hold that header.
            if (e.getName().endsWith(".class") && data.length > 8 && data[7] > 61) data[7] = 61;
            Files.write(out, data);
        }
    }
}
