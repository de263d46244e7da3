package mapper;

/** Maps a list with transform. */
public final class ListMapper {
    public final io.reactivex.rxjava3.functions.Function transform;

    public ListMapper(io.reactivex.rxjava3.functions.Function transform) {
        this.transform = transform;
    }
}
