// Stand-in for a renamed Play services internal (dynamic module loading, obfuscated in the served
// basement): picks the local or the remote version of a module.
package modules;

import android.content.Context;

public interface ModuleVersionPolicy {
    Selection selectModule(Context context, String moduleId, Versions versions);

    interface Versions {
        int getLocalVersion(Context context, String moduleId);
    }

    final class Selection {
        public int localVersion;
        public int remoteVersion;
        /** -1 local, 1 remote, 0 none. */
        public int selection;
    }
}
