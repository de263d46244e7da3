/*
 * Binds use cases to a camera tied to a lifecycle owner, and unbinds everything. bindToLifecycle
 * merges the requested selector's filters with the filters of each use case's own selector. It
 * then resolves matching cameras from camera.repository and finds or creates a BoundCamera in
 * cameraRepository, keyed by owner plus camera set. Use cases already bound to another BoundCamera
 * are rejected. Both public methods must run on the main thread, and camera must be assigned
 * before binding. Reads of the registry's camera map happen under cameraRepository.lock.
 */
package camera;

import adapter.CameraSetKey;
import adapter.ServiceFacade;

import androidx.lifecycle.LifecycleOwner;

import common.ConfigFactory;

import core.CameraRuntime;
import core.CameraSelection;
import core.Envelope;

import filter.Filter;

import future.PendingTask;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import surface.SurfaceManager;

import threads.ThreadCheck;

public final class CameraBinder {

    /**
     * Shared process-wide instance; every caller goes through the same registry and runtime.
     */
    public static final CameraBinder INSTANCE = new CameraBinder();

    public PendingTask cameraProvider;
    /**
     * Must be set before bindToLifecycle, which reads its repository, surfaceManager and
     * configFactory.
     */
    public CameraRuntime camera;
    public final Object lock = new Object();
    public final CameraRegistry cameraRepository = new CameraRegistry();

    public final BoundCamera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelection cameraSelector, Envelope... useCases) {
        List<Filter> cameraEffects = Collections.emptyList();
        ThreadCheck.ensureMainThread();
        LinkedHashSet linkedHashSet = cameraSelector.filters;
        LinkedHashSet<Filter> cameraEffects2 = new LinkedHashSet<>(linkedHashSet);
        // Merge the filters of every use case's own selector into the requested ones
        for (Envelope useCase : useCases) {
            CameraSelection cameraSelector2 = useCase.config.getSelector();
            if (cameraSelector2 != null) {
                for (Object cameraEffect2 : cameraSelector2.filters) {
                    cameraEffects2.add((Filter) cameraEffect2);
                }
            }
        }
        // A fresh selector carrying only the merged filter set, so use-case filters narrow the
        // resolved cameras alongside the requested ones.
        CameraSelection cameraSelector3 = new CameraSelection();
        cameraSelector3.filters = cameraEffects2;
        LinkedHashSet linkedHashSet2 = cameraSelector3.resolve(camera.repository.getCameras());
        // No matching camera means the combined filters excluded every available camera, which is
        // reported as an argument error.
        if (!linkedHashSet2.isEmpty()) {
            CameraSetKey cameraId = new CameraSetKey(linkedHashSet2);
            CameraRegistry cameraRepository = this.cameraRepository;
            BoundCamera existingCamera;
            // The owner plus resolved camera set form the lookup key, so the same owner with a
            // different camera set gets a separate BoundCamera.
            synchronized (cameraRepository.lock) {
                existingCamera = (BoundCamera) ((HashMap) cameraRepository.cameras).get(new CameraKey(lifecycleOwner, cameraId));
            }
            Collection<BoundCamera> boundCameras = this.cameraRepository.boundCameras();
            for (Envelope useCase : useCases) {
                for (BoundCamera boundCamera : boundCameras) {
                    // A use case already bound to the camera found for this owner and camera set
                    // is allowed. Any other binding throws, including every existing binding when
                    // no camera was found.
                    if (boundCamera.isBound(useCase) && boundCamera != existingCamera) {
                        throw new IllegalStateException(String.format("Use case %s already bound to a different lifecycle.", useCase));
                    }
                }
            }
            BoundCamera lifecycleCamera = existingCamera;
            // A new BoundCamera is created only when the lookup found none, and only after the
            // runtime's surface manager and config factory are confirmed present.
            if (lifecycleCamera == null) {
                CameraRegistry cameraRepository2 = this.cameraRepository;
                CameraRuntime cameraX = this.camera;
                SurfaceManager surfaceManager = cameraX.surfaceManager;
                if (surfaceManager == null) {
                    throw new IllegalStateException("CameraX not initialized yet.");
                }
                ConfigFactory quirkSettings = cameraX.configFactory;
                if (quirkSettings == null) {
                    throw new IllegalStateException("CameraX not initialized yet.");
                }
                ServiceFacade serviceFacade = new ServiceFacade(linkedHashSet2, surfaceManager, quirkSettings);
                lifecycleCamera = cameraRepository2.create(lifecycleOwner, serviceFacade);
            }
            for (Object cameraEffect : cameraSelector.filters) {
                ((Filter) cameraEffect).getClass();
            }

            lifecycleCamera.setConfig(null);
            // With no use cases, the camera is still found or created and returned, but nothing is
            // bound.
            if (useCases.length != 0) {
                this.cameraRepository.bind(lifecycleCamera, cameraEffects, (List<Envelope>) Arrays.asList(useCases));
            }
            return lifecycleCamera;
        } else {
            throw new IllegalArgumentException("Provided camera selector unable to resolve a camera for the given use case");
        }
    }

    /**
     * Under the registry lock, unbinds the use cases of every registered camera and marks each
     * camera's owner inactive. The entries themselves stay in the map.
     */
    public final void unbindAll() {
        ThreadCheck.ensureMainThread();
        CameraRegistry cameraRepository = this.cameraRepository;
        synchronized (cameraRepository.lock) {
            for (CameraKey cameraKey : (Set<CameraKey>) ((HashMap) cameraRepository.cameras).keySet()) {
                BoundCamera boundCamera = (BoundCamera) ((HashMap) cameraRepository.cameras).get(cameraKey);
                boundCamera.unbindUseCases();
                cameraRepository.setInactive(boundCamera.getOwner());
            }
        }
    }

}
