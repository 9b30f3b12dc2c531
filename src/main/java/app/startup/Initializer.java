/*
 * Startup step contract: the classes that must run before it, plus a create step that returns its
 * result.
 */
package app.startup;

import android.content.Context;

import java.util.List;

/**
 * An initializer that AppInitializer runs: dependencies() lists the initializer classes it depends
 * on, and create(Context) creates its result.
 */
public interface Initializer {
    List dependencies();

    Object create(Context context);
}
