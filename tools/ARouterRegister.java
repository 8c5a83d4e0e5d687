// Registers the ARouter route tables at build time, as ARouter's Gradle register plugin does: rewrites
// LogisticsCenter.loadRouterMap() in the classes folder given so that, before it returns, it calls
// register(className) for each ARouter$$Root$$, ARouter$$Providers$$ and ARouter$$Interceptors$$
// class of com.alibaba.android.arouter.routes found there. Then, as the Android Gradle plugin's
// Jetifier does for this pre-AndroidX library, points ARouter's own classes from the support
// library (android.support.*) at AndroidX. Run by Maven at process-classes:
//   java -cp asm.jar:asm-commons.jar tools/ARouterRegister.java target/classes
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.SimpleRemapper;

public class ARouterRegister {
  static final String ROUTES = "com/alibaba/android/arouter/routes/", CENTER = "com/alibaba/android/arouter/core/LogisticsCenter";

  public static void main(String[] args) throws Exception {
    Path classes = Path.of(args[0]), center = classes.resolve(CENTER + ".class");
    List<String> tables;
    try (Stream<Path> files = Files.list(classes.resolve(ROUTES))) {
      tables = files.map(f -> f.getFileName().toString())
          .filter(n -> n.endsWith(".class") && Stream.of("Root", "Providers", "Interceptors").anyMatch(k -> n.startsWith("ARouter$$" + k + "$$")))
          .map(n -> (ROUTES + n.substring(0, n.length() - 6)).replace('/', '.')).sorted().toList();
    }
    ClassReader reader = new ClassReader(Files.readAllBytes(center));
    ClassWriter writer = new ClassWriter(reader, ClassWriter.COMPUTE_MAXS);
    reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
      @Override
      public MethodVisitor visitMethod(int access, String name, String desc, String signature, String[] exceptions) {
        MethodVisitor mv = super.visitMethod(access, name, desc, signature, exceptions);
        if (!name.equals("loadRouterMap") || !desc.equals("()V")) return mv;
        return new MethodVisitor(Opcodes.ASM9, mv) {
          final Set<Object> registered = new HashSet<>(); // names a run before already put in

          @Override
          public void visitLdcInsn(Object value) {
            registered.add(value);
            super.visitLdcInsn(value);
          }

          @Override
          public void visitInsn(int opcode) {
            if (opcode == Opcodes.RETURN) {
              for (String table : tables) {
                if (registered.add(table)) {
                  super.visitLdcInsn(table);
                  super.visitMethodInsn(Opcodes.INVOKESTATIC, CENTER, "register", "(Ljava/lang/String;)V", false);
                }
              }
            }
            super.visitInsn(opcode);
          }
        };
      }
    }, 0);
    Files.write(center, writer.toByteArray());
    System.out.println("ARouter: loadRouterMap registers " + tables);

    SimpleRemapper androidx = new SimpleRemapper(java.util.Map.of(
        "android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat",
        "android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat",
        "android/support/v4/app/Fragment", "androidx/fragment/app/Fragment",
        "android/support/annotation/NonNull", "androidx/annotation/NonNull",
        "android/support/annotation/Nullable", "androidx/annotation/Nullable",
        "android/support/annotation/RequiresApi", "androidx/annotation/RequiresApi"));
    try (Stream<Path> files = Files.walk(classes.resolve("com/alibaba/android/arouter"))) {
      for (Path f : files.filter(f -> f.toString().endsWith(".class")).toList()) {
        byte[] bytes = Files.readAllBytes(f);
        if (!new String(bytes, java.nio.charset.StandardCharsets.ISO_8859_1).contains("android/support/")) continue;
        ClassWriter out = new ClassWriter(0);
        new ClassReader(bytes).accept(new ClassRemapper(out, androidx), 0);
        Files.write(f, out.toByteArray());
      }
    }
  }
}
