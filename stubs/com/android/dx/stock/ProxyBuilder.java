// Stand-in for dexmaker's ProxyBuilder (com.android.dx.stock.ProxyBuilder). dexmaker writes a dex
// subclass into the dex cache and loads it with a Dalvik class loader, which this JVM does not have.
// Here the subclass is made by ByteBuddy and defined in the given class's package and class loader
// (so a package-private constructor, such as android.print's callbacks', can be called); each of its
// overridable methods, save java.lang.Object's own, goes to the handler.
package com.android.dx.stock;

import java.io.File;
import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.InvocationHandler;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.bytebuddy.ByteBuddy;
import net.bytebuddy.description.modifier.Visibility;
import net.bytebuddy.dynamic.loading.ClassLoadingStrategy;
import net.bytebuddy.implementation.InvocationHandlerAdapter;
import net.bytebuddy.matcher.ElementMatchers;

public final class ProxyBuilder<T> {
    private static final String HANDLER_FIELD = "$__handler";
    /** The subclass made for each class, made once (dexmaker keeps its generated classes too). */
    private static final Map<Class<?>, Class<?>> proxies = new ConcurrentHashMap<>();

    private final Class<T> baseClass;
    private File dexCache;
    private InvocationHandler handler;

    private ProxyBuilder(Class<T> clazz) {
        this.baseClass = clazz;
    }

    public static <T> ProxyBuilder<T> forClass(Class<T> clazz) {
        return new ProxyBuilder<T>(clazz);
    }

    public ProxyBuilder<T> dexCache(File dexCacheParent) {
        this.dexCache = dexCacheParent;
        return this;
    }

    public ProxyBuilder<T> handler(InvocationHandler handler) {
        this.handler = handler;
        return this;
    }

    public T build() throws IOException {
        if (handler == null) {
            throw new IllegalArgumentException("handler == null");
        }
        if (dexCache == null) {
            throw new IllegalArgumentException("dexcache == null");
        }
        try {
            Class<?> proxy = proxies.computeIfAbsent(baseClass, ProxyBuilder::subclass);
            T instance = baseClass.cast(proxy.getDeclaredConstructor().newInstance());
            proxy.getField(HANDLER_FIELD).set(instance, handler);
            return instance;
        } catch (ReflectiveOperationException | IllegalStateException e) {
            throw new IOException("cannot build a proxy of " + baseClass.getName(), e);
        }
    }

    private static Class<?> subclass(Class<?> base) {
        try {
            return new ByteBuddy()
                    .subclass(base)
                    .defineField(HANDLER_FIELD, InvocationHandler.class, Visibility.PUBLIC)
                    .method(ElementMatchers.not(ElementMatchers.isDeclaredBy(Object.class)))
                    .intercept(InvocationHandlerAdapter.toField(HANDLER_FIELD))
                    .make()
                    .load(base.getClassLoader(), ClassLoadingStrategy.UsingLookup.of(
                            MethodHandles.privateLookupIn(base, MethodHandles.lookup())))
                    .getLoaded();
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
