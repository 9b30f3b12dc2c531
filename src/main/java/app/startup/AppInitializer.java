package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.StartupException;

import com.lantalix.master.typetest.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppInitializer {
    public static final Object LOCK = new Object();
    /**
     * volatile lets the double-checked read in getInstance see a fully constructed instance.
     */
    public static volatile AppInitializer sInstance;
    public final Context appContext;
    public final HashSet discovered;
    public final HashMap initialized;

    public AppInitializer(Context context) {
        // Keeping the application context stops the process-wide singleton from holding on to an
        // activity.
        this.appContext = context.getApplicationContext();
        this.discovered = new HashSet();
        this.initialized = new HashMap();
    }

    public static AppInitializer getInstance(Context context) {
        if (sInstance == null) {
            Object obj = LOCK;
            synchronized (obj) {
                if (sInstance == null) {
                    sInstance = new AppInitializer(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * Null metadata does nothing. Only entries whose value equals the androidx_startup string
     * count, and their keys are class names. Classes that are not Initializers are skipped. An
     * unknown name is wrapped in StartupException.
     */
    public final void discoverAndInitialize(Bundle metadata) {
        Context context = this.appContext;
        String appName = context.getString(R.string.androidx_startup);
        if (metadata != null) {
            try {
                HashSet initializing = new HashSet();
                for (String key : metadata.keySet()) {
                    if (appName.equals(metadata.getString(key, null))) {
                        Class klass = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(klass)) {
                            this.discovered.add(klass);
                        }
                    }
                }
                Iterator<Class> discoveredIterator = this.discovered.iterator();
                while (discoveredIterator.hasNext()) {
                    doInitialize(discoveredIterator.next(), initializing);
                }
            } catch (ClassNotFoundException cause) {
                throw new StartupException(cause);
            }
        }
    }

    /**
     * hashSet holds the classes being initialized on the current call chain, so meeting one again
     * means a cycle. The dependencies() of each run first. Each result is cached in initialized,
     * so an initializer runs at most once.
     */
    public final Object doInitialize(Class i, HashSet hashSet) {
        boolean tracing = Trace.isEnabled();
        try {
            if (tracing) {
                Trace.beginSection(i.getSimpleName());
            }
            boolean contains = hashSet.contains(i);
            HashMap hashMap = this.initialized;
            if (!contains) {
                if (!hashMap.containsKey(i)) {
                    hashSet.add(i);
                    try {
                        Initializer initializer = (Initializer) i.getDeclaredConstructor(null).newInstance(null);
                        List dependencies = initializer.dependencies();
                        if (!dependencies.isEmpty()) {
                            Iterator it = dependencies.iterator();
                            while (it.hasNext()) {
                                java.lang.Class klass = (java.lang.Class) it.next();
                                if (!hashMap.containsKey(klass)) {
                                    doInitialize(klass, hashSet);
                                }
                            }
                        }
                        Object result = initializer.create(appContext);
                        hashSet.remove(i);
                        hashMap.put(i, result);
                        return result;
                    } catch (Throwable obj) {
                        // Any failure is wrapped in StartupException, including a cycle or failure
                        // from a nested dependency.
                        throw new StartupException(obj);
                    }
                } else {
                    return hashMap.get(i);
                }
            } else {
                throw new IllegalStateException("Cannot initialize ".concat(i.getName() + ". Cycle detected."));
            }
        } finally {
            Trace.endSection();
        }
    }
}
