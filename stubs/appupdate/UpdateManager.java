// Stand-in for Play in-app update's manager type; the project only checks that it holds one.
package appupdate;

public interface UpdateManager {
}
