/*
 * Under Robolectric, answers DexFile's class-name listing from the test class path instead of a
 * dex: each class-path root that holds the route package adds the simple names of its .class
 * files, and these are turned back into names inside that package. The cookie argument is ignored,
 * so every DexFile gets the same list.
 */
package com.cydatia.module_main;

import dalvik.system.DexFile;
import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Lets ARouter's init find the generated route classes on the test class path, as it finds them in a device's dex. */
@Implements(value = DexFile.class, isInAndroidSdk = false)
public class ShadowDexFile {
    private static final String ROUTES = "com.alibaba.android.arouter.routes";

    @Implementation
    protected static String[] getClassNameList(Object cookie) throws Exception {
        List<String> names = new ArrayList<>();
        // Dots become slashes because class-loader resources are looked up by path. One URL comes
        // back for each folder or jar on the class path that holds the package.
        Enumeration<URL> dirs = ShadowDexFile.class.getClassLoader().getResources(ROUTES.replace('.', '/'));
        while (dirs.hasMoreElements()) {
            URL dir = dirs.nextElement();
            List<String> files = new ArrayList<>();
            if ("file".equals(dir.getProtocol())) {
                files.addAll(List.of(new File(dir.toURI()).list()));
            } else {
                ((JarURLConnection) dir.openConnection()).getJarFile().stream()
                        .forEach(entry -> files.add(entry.getName().substring(entry.getName().lastIndexOf('/') + 1)));
            }
            for (String file : files) {
                if (file.endsWith(".class")) {
                    // Cutting the six characters of ".class" and prefixing the package turns
                    // Foo.class into ROUTES + ".Foo". Nested classes keep their $ names.
                    names.add(ROUTES + "." + file.substring(0, file.length() - 6));
                }
            }
        }
        // The array is empty when no class-path root holds the package.
        return names.toArray(new String[0]);
    }
}
