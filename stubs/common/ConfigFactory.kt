// Stand-in for the camera library's config factory (set once the runtime is initialized).
package common

class ConfigFactory
