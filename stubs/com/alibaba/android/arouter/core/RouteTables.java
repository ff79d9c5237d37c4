package com.alibaba.android.arouter.core;

import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Stands in for ARouter's register plugin (arouter-register), which injects the generated
 * ARouter$$Root$$X / ARouter$$Providers$$X / ARouter$$Interceptors$$X classes into
 * LogisticsCenter.loadRouterMap(). Here they are found on the class path (target/classes holds
 * the app's and the AARs' classes) and put into the package-private Warehouse, which is why this
 * class lives in ARouter's package. Call before ARouter.init(app).
 * An ARouter$$Group$$Y that no Root maps is registered under its group name Y.
 */
public final class RouteTables {
    static final String PKG = "com.alibaba.android.arouter.routes";
    private RouteTables() {}

    @SuppressWarnings("unchecked")
    public static synchronized List<String> registerAll() {
        List<String> done = new ArrayList<>();
        TreeSet<String> names = classNames();
        // roots, providers, interceptors first, then groups no root knows
        for (String n : names) {
            try {
                Class<?> c = Class.forName(PKG + "." + n, true, RouteTables.class.getClassLoader());
                Object o = n.startsWith("ARouter$$Group$$") ? null : c.getDeclaredConstructor().newInstance();
                if (o instanceof IRouteRoot) ((IRouteRoot) o).loadInto(Warehouse.groupsIndex);
                else if (o instanceof IProviderGroup) ((IProviderGroup) o).loadInto(Warehouse.providersIndex);
                else if (o instanceof IInterceptorGroup) ((IInterceptorGroup) o).loadInto(Warehouse.interceptorsIndex);
                else continue;
                done.add(n);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("route table " + n, e);
            }
        }
        for (String n : names) {
            if (!n.startsWith("ARouter$$Group$$")) continue;
            String group = n.substring("ARouter$$Group$$".length());
            try {
                Class<?> c = Class.forName(PKG + "." + n, false, RouteTables.class.getClassLoader());
                if (IRouteGroup.class.isAssignableFrom(c) && !Warehouse.groupsIndex.containsKey(group)) {
                    Warehouse.groupsIndex.put(group, (Class<? extends IRouteGroup>) c);
                    done.add(n);
                }
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("route group " + n, e);
            }
        }
        return done;
    }

    /** Simple names of the ARouter$$... classes in PKG, from every class-path directory or jar. */
    static TreeSet<String> classNames() {
        TreeSet<String> out = new TreeSet<>();
        String path = PKG.replace('.', '/');
        try {
            Enumeration<URL> urls = RouteTables.class.getClassLoader().getResources(path);
            while (urls.hasMoreElements()) {
                URL u = urls.nextElement();
                if ("file".equals(u.getProtocol())) {
                    String[] files = new File(u.toURI()).list();
                    if (files != null) for (String f : files) add(out, f);
                } else if ("jar".equals(u.getProtocol())) {
                    try (JarFile jar = ((JarURLConnection) u.openConnection()).getJarFile()) {
                        for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                            String name = e.nextElement().getName();
                            if (name.startsWith(path + "/") && name.indexOf('/', path.length() + 1) < 0)
                                add(out, name.substring(path.length() + 1));
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot list " + path, e);
        }
        return out;
    }

    private static void add(TreeSet<String> out, String file) {
        if (file.startsWith("ARouter$$") && file.endsWith(".class") && file.indexOf('$', 9) > 0)
            out.add(file.substring(0, file.length() - ".class".length()));
    }
}
