/*
 * Build helper run by Maven (exec-maven-plugin, phase process-classes) as a JDK single-file
 * program with ASM on its class path: `java -cp asm.jar build-support/RegisterRoutes.java <classes>`.
 *
 * ARouter finds its route tables (com.alibaba.android.arouter.routes.ARouter$$Root$$*,
 * $$Providers$$*, $$Interceptors$$*) either by scanning the APK's dex files at start, or through
 * register("...") calls that its Gradle auto-register plugin writes into
 * LogisticsCenter.loadRouterMap() at build time. There is no dex to scan here, so this does what
 * that plugin does: it finds every table class under <classes> (the app's and the library's own)
 * and inserts one register(className) call per table at the end of loadRouterMap(), after its
 * `registerByPlugin = false`, where the plugin puts them.
 */
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

public class RegisterRoutes {
    private static final String CENTER = "com/alibaba/android/arouter/core/LogisticsCenter";
    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    public static void main(String[] args) throws Exception {
        Path classes = Paths.get(args[0]);
        Path center = classes.resolve(CENTER + ".class");
        List<String> tables = new ArrayList<>();
        try (Stream<Path> s = Files.list(classes.resolve(ROUTES))) {
            s.map(p -> p.getFileName().toString())
                    .filter(n -> n.matches("ARouter\\$\\$(Root|Providers|Interceptors)\\$\\$[^$]+\\.class"))
                    .sorted()
                    .forEach(n -> tables.add((ROUTES + "/" + n.substring(0, n.length() - 6)).replace('/', '.')));
        }
        ClassReader reader = new ClassReader(Files.readAllBytes(center));
        ClassWriter writer = new ClassWriter(reader, 0);
        reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
            @Override
            public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] ex) {
                MethodVisitor mv = super.visitMethod(access, name, desc, sig, ex);
                if (!name.equals("loadRouterMap") || !desc.equals("()V")) return mv;
                return new MethodVisitor(Opcodes.ASM9, mv) {
                    @Override
                    public void visitInsn(int opcode) {
                        if (opcode == Opcodes.RETURN) {
                            for (String table : tables) {
                                super.visitLdcInsn(table);
                                super.visitMethodInsn(Opcodes.INVOKESTATIC, CENTER, "register", "(Ljava/lang/String;)V", false);
                            }
                        }
                        super.visitInsn(opcode);
                    }

                    @Override
                    public void visitMaxs(int maxStack, int maxLocals) {
                        super.visitMaxs(Math.max(maxStack, 1), maxLocals);
                    }
                };
            }
        }, 0);
        Files.write(center, writer.toByteArray());
        System.out.println("[arouter] loadRouterMap registers " + tables);
    }
}
