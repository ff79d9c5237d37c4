// Stand-in for dexmaker's ProxyBuilder (com.android.dx.stock.ProxyBuilder). dexmaker writes a dex
// subclass and loads it with a Dalvik class loader, which this JVM does not have, so build() fails
// here just as the real one does on a JVM.
package com.android.dx.stock;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;

public final class ProxyBuilder<T> {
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
        throw new UnsupportedOperationException("cannot load a generated dex proxy of "
                + baseClass.getName() + " without a Dalvik runtime");
    }
}
