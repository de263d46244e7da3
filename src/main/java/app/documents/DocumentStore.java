package app.documents;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** The driver's documents kept on the device: those waiting to be saved, and each one's uploading flag. */
public final class DocumentStore {
    public final Set<Object> pending = new HashSet<>();
    public final Map<Object, Boolean> uploading = new HashMap<>();
}
