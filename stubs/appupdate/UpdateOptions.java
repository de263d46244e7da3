// Stand-in for Play in-app update's flow options: which kind of flow to start (1 immediate, 0 flexible).
package appupdate;

public final class UpdateOptions {
    public final int type;

    public UpdateOptions(int type) {
        this.type = type;
    }
}
