// Build-time helper, run by the pom (from the project directory) with:
//   java tools/AndroidRes.java <aarDir> <framework-res.apk> <outDir> <classesDir> [extra,R,packages]
// (single-file source launch, Java 11+). It
//  0. stages src/main/java and stubs/java into target/src, less the paths that build-excludes.txt names,
//  1. extracts every AAR's classes.jar and libs/*.jar into <classesDir> (so they are on every class path), jetified,
//  2. copies src/main/res and every AAR's res/ to <outDir>/res/<n>, rewriting what Debian's aapt 1 cannot read,
//  3. links against Debian's framework-res.apk (API 29), leaving out the AARs' -v31+ resources and the
//     android:lStar items it does not know (and then puts android:lStar back into the styleable that names it),
//  4. runs aapt: <outDir>/r/**/R.java and <outDir>/resources.ap_ (the resource APK Robolectric loads),
//  5. writes one small R per library package that extends the app's R, and compiles all R classes into <classesDir>.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidRes {
    static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");
    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
    static final Pattern MACRO_REF = Pattern.compile("@macro/([\\w.]+)");
    static final Pattern STYLEABLE = Pattern.compile("<declare-styleable[^>]*>.*?</declare-styleable>", Pattern.DOTALL);
    static final Pattern ATTR_REF = Pattern.compile("\\s*<attr name=\"([^\"]+)\"\\s*/>");

    public static void main(String[] args) throws Exception {
        stageSources(Path.of("target/src"), Path.of("build-excludes.txt"), Path.of("src/main/java"), Path.of("stubs/java"));
        Path aarDir = Path.of(args[0]), frameworkApk = Path.of(args[1]), out = Path.of(args[2]), classes = Path.of(args[3]);
        Path manifest = Path.of("src/main/AndroidManifest.xml"), appRes = Path.of("src/main/res"), appAssets = Path.of("src/main/assets");
        List<Path> aars;
        try (Stream<Path> s = Files.list(aarDir)) { aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
        Path stamp = out.resolve("resources.ap_");
        if (Files.exists(stamp) && Files.exists(classes.resolve("R.stamp")) && newest(aars, manifest, appRes, appAssets, Path.of("pom.xml"), Path.of("tools/AndroidRes.java")) < Files.getLastModifiedTime(stamp).toMillis()) {
            System.out.println("[AndroidRes] up to date");
            return;
        }
        deleteTree(out);
        Files.createDirectories(classes);
        Files.deleteIfExists(classes.resolve("R.stamp"));
        String appPackage = match(PACKAGE, Files.readString(manifest));
        Set<String> libPackages = new TreeSet<>();
        List<String> aaptArgs = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", frameworkApk.toString(),
                "-J", out.resolve("r").toString(), "-F", out.resolve("resources.ap_").toString()));
        if (Files.isDirectory(appRes)) aaptArgs.addAll(List.of("-S", copyRes(readDir(appRes), out.resolve("res/0-app")).toString()));
        for (Path aar : aars) {
            Map<String, byte[]> res = new TreeMap<>();
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String name = e.getName();
                    if (e.isDirectory()) continue;
                    byte[] data = zip.getInputStream(e).readAllBytes();
                    if (name.equals("AndroidManifest.xml")) { String p = match(PACKAGE, new String(data, "UTF-8")); if (p != null) libPackages.add(p); }
                    else if (name.equals("classes.jar") || name.matches("libs/[^/]+\\.jar")) unzip(data, classes);
                    else if (name.startsWith("res/")) res.put(name.substring(4), data);
                    else if (name.startsWith("assets/")) write(out.resolve(name), data, false);
                }
            }
            if (!res.isEmpty()) aaptArgs.addAll(List.of("-S", copyRes(res, out.resolve("res/" + aar.getFileName().toString().replaceAll("\\.aar$", ""))).toString()));
        }
        if (Files.isDirectory(appAssets)) copyTree(appAssets, out.resolve("assets"));
        if (Files.isDirectory(out.resolve("assets"))) aaptArgs.addAll(List.of("-A", out.resolve("assets").toString()));
        Files.createDirectories(out.resolve("r"));
        Process aapt = new ProcessBuilder(aaptArgs).inheritIO().start();
        if (aapt.waitFor() != 0) throw new IllegalStateException("aapt failed: " + String.join(" ", aaptArgs));

        // The app R (all resources, like AGP's non-namespaced R): non-final nested classes, so that each library's R
        // can inherit its static fields; library code reads them with getstatic, which also finds inherited fields.
        Path appR = out.resolve("r/" + appPackage.replace('.', '/') + "/R.java");
        String r = addNewerFrameworkAttrs(Files.readString(appR)).replace("public static final class ", "public static class ");
        Files.writeString(appR, r);
        List<String> types = new ArrayList<>();
        Matcher m = Pattern.compile("public static class (\\w+)").matcher(r);
        while (m.find()) types.add(m.group(1));
        List<File> sources = new ArrayList<>(List.of(appR.toFile()));
        if (args.length > 4) libPackages.addAll(Arrays.asList(args[4].split("[,\\s]+")));  // e.g. R of former app modules
        libPackages.remove(appPackage);
        libPackages.remove("");
        for (String p : libPackages) {
            StringBuilder sb = new StringBuilder("package " + p + ";\npublic final class R {\n");
            for (String t : types) sb.append("  public static final class ").append(t).append(" extends ").append(appPackage).append(".R.").append(t).append(" {}\n");
            Path f = out.resolve("r/" + p.replace('.', '/') + "/R.java");
            write(f, sb.append("}\n").toString().getBytes("UTF-8"), false);
            sources.add(f.toFile());
        }
        javax.tools.JavaCompiler javac = javax.tools.ToolProvider.getSystemJavaCompiler();
        try (javax.tools.StandardJavaFileManager fm = javac.getStandardFileManager(null, null, null)) {
            boolean ok = javac.getTask(null, fm, null, List.of("-nowarn", "--release", "17", "-d", classes.toString()), null,
                    fm.getJavaFileObjectsFromFiles(sources)).call();
            if (!ok) throw new IllegalStateException("javac of R failed");
        }
        Files.writeString(classes.resolve("R.stamp"), appPackage + " " + libPackages + "\n");
        System.out.println("[AndroidRes] " + aars.size() + " AARs, R for " + appPackage + " + " + libPackages.size() + " library packages");
    }

    /** Writes res files to dir, rewriting the XML that aapt 1 rejects but aapt2 (AGP) accepts. */
    static Path copyRes(Map<String, byte[]> res, Path dir) throws IOException {
        Map<String, String> macros = new HashMap<>();          // aapt2 <macro>: inline the value wherever @macro/name is used
        for (Map.Entry<String, byte[]> e : res.entrySet())
            if (e.getKey().startsWith("values")) { Matcher m = MACRO.matcher(new String(e.getValue(), "UTF-8")); while (m.find()) macros.put(m.group(1), m.group(2).trim()); }
        for (Map.Entry<String, byte[]> e : res.entrySet()) {
            String path = e.getKey();
            if (path.matches("[^/]*-v(3[1-9]|[4-9]\\d)(-[^/]*)?/.*")) continue;                               // newer than API 29
            if (!path.endsWith(".xml")) { write(dir.resolve(path), e.getValue(), false); continue; }
            String t = new String(e.getValue(), "UTF-8");
            t = MACRO.matcher(t).replaceAll("");
            t = t.replaceAll("<item name=\"android:lStar\">[^<]*</item>", "").replaceAll("\\s*android:lStar=\"[^\"]*\"", "")
                    .replaceAll("<attr name=\"android:lStar\"\\s*/>", "");
            for (int i = 0; i < 5 && t.contains("@macro/"); i++)
                t = MACRO_REF.matcher(t).replaceAll(x -> Matcher.quoteReplacement(macros.getOrDefault(x.group(1), x.group())));
            if (path.startsWith("values")) {
                t = t.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");                 // <id> tag
                t = t.replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:");             // format on android: attrs
                t = t.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>"); // fraction dimen
                t = STYLEABLE.matcher(t).replaceAll(x -> Matcher.quoteReplacement(dedupeAttrs(x.group())));       // duplicate attrs
            } else {
                t = t.replace("\"@id/", "\"@+id/");                                                                 // forward id references
            }
            write(dir.resolve(path), t.getBytes("UTF-8"), false);
        }
        return dir;
    }

    /** Framework attributes newer than framework-res.apk (API 29) that library styleables name: styleable -> attr id. */
    static final Map<String, Integer> NEWER_FRAMEWORK_ATTRS = Map.of("ColorStateListItem_android_lStar", 0x01010647);

    /**
     * Puts each attribute of NEWER_FRAMEWORK_ATTRS back into its styleable, which aapt built without it: the id goes
     * into the (sorted) array and the indices behind it move up by one, as aapt 2 would have numbered them.
     */
    static String addNewerFrameworkAttrs(String r) {
        for (Map.Entry<String, Integer> e : NEWER_FRAMEWORK_ATTRS.entrySet()) {
            String styleable = e.getKey().substring(0, e.getKey().indexOf('_'));
            Matcher array = Pattern.compile("(public static final int\\[\\] " + styleable + " = \\{)([^}]*)(\\};)").matcher(r);
            if (!array.find() || r.contains(" " + e.getKey() + " = ")) continue;
            List<Integer> ids = new ArrayList<>();
            for (String s : array.group(2).split(",")) if (!s.isBlank()) ids.add(Integer.decode(s.trim()));
            int at = 0;
            while (at < ids.size() && ids.get(at) < e.getValue()) at++;
            ids.add(at, e.getValue());
            String list = ids.stream().map(i -> String.format("0x%08x", i)).collect(Collectors.joining(", "));
            r = r.substring(0, array.start()) + array.group(1) + "\n            " + list + "\n        " + array.group(3) + r.substring(array.end());
            final int inserted = at;
            Matcher index = Pattern.compile("public static final int (" + styleable + "_\\w+) = (\\d+);").matcher(r);
            StringBuilder sb = new StringBuilder();
            while (index.find()) {
                int i = Integer.parseInt(index.group(2));
                index.appendReplacement(sb, "public static final int " + index.group(1) + " = " + (i >= inserted ? i + 1 : i) + ";");
            }
            r = index.appendTail(sb).toString();
            r = r.replace("public static final int[] " + styleable + " = {", "public static final int " + e.getKey() + " = " + at + ";\n        public static final int[] " + styleable + " = {");
        }
        return r;
    }

    static String dedupeAttrs(String styleable) {
        Set<String> seen = new HashSet<>();
        Matcher m = ATTR_REF.matcher(styleable);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, seen.add(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
        return m.appendTail(sb).toString();
    }

    /** Copies the source roots into dest, less every path (or folder) named in the excludes file; a line "!path" keeps that part.
     *  The list applies to the first root (the first commit's sources), not to stubs/java. */
    static void stageSources(Path dest, Path excludes, Path... roots) throws IOException {
        List<String> skip = new ArrayList<>(), keep = new ArrayList<>();
        if (Files.exists(excludes))
            for (String l : Files.readAllLines(excludes)) {
                l = l.replaceAll("#.*", "").trim();
                if (!l.isEmpty()) (l.startsWith("!") ? keep : skip).add(l.replaceAll("^!?(src/main/java/)?", ""));
            }
        deleteTree(dest);
        int n = 0;
        for (Path root : roots) {
            if (!Files.isDirectory(root)) continue;
            for (Map.Entry<String, byte[]> e : readDir(root).entrySet()) {
                String rel = e.getKey();
                if (root == roots[0] && under(rel, skip) && !under(rel, keep)) continue;
                write(dest.resolve(rel), e.getValue(), false);
                n++;
            }
        }
        System.out.println("[AndroidRes] staged " + n + " source files, " + skip.size() + " excluded paths");
    }

    static boolean under(String rel, List<String> paths) {
        return paths.stream().anyMatch(s -> rel.equals(s) || rel.startsWith(s.endsWith("/") ? s : s + "/"));
    }

    static Map<String, byte[]> readDir(Path dir) throws IOException {
        Map<String, byte[]> files = new TreeMap<>();
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList()))
                files.put(dir.relativize(p).toString().replace('\\', '/'), Files.readAllBytes(p));
        }
        return files;
    }

    static void unzip(byte[] jar, Path dest) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; )
                if (!e.isDirectory() && !e.getName().endsWith("module-info.class"))
                    write(dest.resolve(e.getName()), e.getName().endsWith(".class") ? jetify(in.readAllBytes()) : in.readAllBytes(), true);
        }
    }

    /** Jetifier's renames of the support-library classes an AAR still names (com.daimajia.swipe), as the app's Gradle build applies them. */
    static final String[][] JETIFIED = {
        {"android/support/v4/widget/ViewDragHelper", "androidx/customview/widget/ViewDragHelper"},
        {"android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"},
        {"android/support/v4/view/GravityCompat", "androidx/core/view/GravityCompat"},
        {"android/support/v4/widget/SimpleCursorAdapter", "androidx/cursoradapter/widget/SimpleCursorAdapter"},
        {"android/support/v4/widget/CursorAdapter", "androidx/cursoradapter/widget/CursorAdapter"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
        {"android/support/annotation/", "androidx/annotation/"}};

    /** The class file with JETIFIED applied to its constant pool's strings (the class itself when none applies). */
    static byte[] jetify(byte[] cls) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(cls));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(cls.length + 256);
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        boolean changed = false;
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte(), size;
            out.writeByte(tag);
            if (tag == 1) {
                byte[] b = new byte[in.readUnsignedShort()];
                in.readFully(b);
                String s = new String(b, "ISO-8859-1"), t = s;
                for (String[] m : JETIFIED) t = t.replace(m[0], m[1]);
                changed |= !t.equals(s);
                b = t.getBytes("ISO-8859-1");
                out.writeShort(b.length);
                out.write(b);
                continue;
            }
            if (tag == 5 || tag == 6) { size = 8; i++; }
            else if (tag == 15) size = 3;
            else if (tag == 7 || tag == 8 || tag == 16 || tag == 19 || tag == 20) size = 2;
            else size = 4;
            byte[] b = new byte[size];
            in.readFully(b);
            out.write(b);
        }
        if (!changed) return cls;
        out.write(in.readAllBytes());
        return bytes.toByteArray();
    }

    static void write(Path p, byte[] data, boolean keepIfSame) throws IOException {
        if (keepIfSame && Files.exists(p) && Arrays.equals(Files.readAllBytes(p), data)) return;
        Files.createDirectories(p.getParent());
        Files.write(p, data);
    }

    static void copyTree(Path from, Path to) throws IOException {
        for (Map.Entry<String, byte[]> e : readDir(from).entrySet()) write(to.resolve(e.getKey()), e.getValue(), false);
    }

    static String match(Pattern p, String s) { Matcher m = p.matcher(s); return m.find() ? m.group(1) : null; }

    static long newest(List<Path> aars, Path... more) throws IOException {
        long t = 0;
        List<Path> all = new ArrayList<>(aars); all.addAll(List.of(more));
        for (Path p : all) {
            if (!Files.exists(p)) continue;
            try (Stream<Path> s = Files.walk(p)) { for (Path f : s.collect(Collectors.toList())) t = Math.max(t, Files.getLastModifiedTime(f).toMillis()); }
        }
        return t;
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) { for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f); }
    }
}
