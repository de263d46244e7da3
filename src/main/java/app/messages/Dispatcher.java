package app.messages;

/**
 * The dispatcher message (type id 240) that DispatcherSession and UpdateDispatcherMessage carry;
 * its fields are not in this fragment, so it reads and writes only its id.
 */
public class Dispatcher extends app.proto.EmptyMessage {
    @Override
    public int getId() {
        return 240;
    }
}
