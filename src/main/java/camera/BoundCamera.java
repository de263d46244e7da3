/*
 * Holds one lifecycle owner's camera state: the facade it was made with, its attached use cases, a
 * config and an active flag that CameraRegistry sets. An empty use-case list keeps CameraRegistry
 * from marking it active.
 */
package camera;

import adapter.ServiceFacade;

import androidx.lifecycle.LifecycleOwner;

import core.Envelope;

import java.util.ArrayList;
import java.util.List;

/** A camera set bound to one lifecycle owner, with the use cases attached to it. */
public final class BoundCamera {
    private final LifecycleOwner owner;
    public final ServiceFacade facade;
    public final List<Envelope> useCases = new ArrayList<>();
    public Object config;
    public boolean active;

    public BoundCamera(LifecycleOwner owner, ServiceFacade facade) {
        this.owner = owner;
        this.facade = facade;
    }

    public LifecycleOwner getOwner() {
        return owner;
    }

    public boolean isBound(Envelope useCase) {
        return useCases.contains(useCase);
    }

    public void setConfig(Object config) {
        this.config = config;
    }

    public void attach(List<Envelope> added) {
        for (Envelope useCase : added) {
            // contains compares by equals, so an envelope already attached, or listed twice in
            // added, is stored only once.
            if (!useCases.contains(useCase)) {
                useCases.add(useCase);
            }
        }
    }

    public void unbindUseCases() {
        useCases.clear();
    }
}
