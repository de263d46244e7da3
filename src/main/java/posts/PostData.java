package posts;

/** What a post screen posts to its URL. */
public class PostData {
}
