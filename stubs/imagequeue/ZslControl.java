// Stand-in for the camera library's zero-shutter-lag control: a ring buffer of latest images.
package imagequeue;

import android.media.Image;

import java.util.ArrayDeque;

/**
 * Plain replacement for the camera library's zero-shutter-lag control: keeps the latest images
 * in a ring buffer of fixed capacity, closing the oldest when full.
 */
public final class ZslControl {
    public final int capacity;
    public final ArrayDeque<Image> imageRingBuffer = new ArrayDeque<>();

    public ZslControl(int capacity) {
        this.capacity = capacity;
    }

    public final void enqueue(Image image) {
        if (imageRingBuffer.size() == capacity) {
            imageRingBuffer.removeFirst().close();
        }
        imageRingBuffer.addLast(image);
    }
}
