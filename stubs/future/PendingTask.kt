// Stand-in for the camera library's future of the camera provider.
package future

class PendingTask
