package app.startup;

import android.content.Context;

import java.util.List;

/**
 * An initializer that AppInitializer runs: a() lists the initializer classes it depends on, and
 * b(Context) creates its result.
 */
public interface b {
    List a();

    Object b(Context context);
}
