// Stand-in for the camera library's surface manager (set once the runtime is initialized).
package surface

class SurfaceManager
