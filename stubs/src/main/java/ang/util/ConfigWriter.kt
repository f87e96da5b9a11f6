// Stand-in for the VPN core's config writer: writes the core's config text to its file.
package ang.util

import java.io.File

object ConfigWriter {
    fun write(text: String, path: String) {
        File(path).apply { parentFile?.mkdirs() }.writeText(text)
    }
}
