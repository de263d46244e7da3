// Stand-in for a renamed library internal: the configuration a logged data step is built with.
package data;

public class DataConfig {
}
