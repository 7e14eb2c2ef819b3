// Stand-in for Fabric Loader (see README): only what the mod calls.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
