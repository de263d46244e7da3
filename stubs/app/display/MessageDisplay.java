// Stand-in for renamed in-app-messaging internals: a message display, its controller and the message it shows.
package app.display;

public class MessageDisplay {
    public Controller controller = new Controller();

    public static class Controller {
        public Message message;
        public Object callbacks;
    }

    public static class Message {
        public Metadata metadata;
    }

    public static class Metadata {
        public String campaignId;
    }
}
