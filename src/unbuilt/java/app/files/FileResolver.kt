package app.files

import app.widget.util.ButtonComposable
import java.io.File

abstract class FileResolver : ButtonComposable() {
    companion object {

        @JvmStatic
        fun resolve(file: File, child: String): File {
            var childFile = File(child)

            // A child that has a root is returned unchanged
            if (prefixLength(childFile) > 0) return childFile

            val base = file.toString()
            // A separator is added only when the base is non-empty and lacks a trailing one. With
            // '/', base "a" and child "b" give "a/b", base "a/" gives "a/b", and an empty base
            // gives "b".
            childFile =
                if (base.isNotEmpty() && !base.endsWith(File.separatorChar))
                    File(base + File.separatorChar + childFile)
                else File(base + childFile)

            return childFile
        }

        /**
         * Returns the length of the root prefix, or 0 for a relative path. With '/', "/x" gives 1,
         * "//host/share/x" gives 13, "c:/x" gives 3 and "c:" gives 2.
         */
        private fun prefixLength(f: File): Int {
            val path = f.path
            val sep = File.separatorChar
            val p0: Int

            val slash0 = path.indexOf(sep)
            if (slash0 == 0) {
                // Leading separator; a second one marks a network name
                if (path.length > 1 && path[1] == sep) {
                    // Skip the host part to the next separator
                    val slash1 = path.indexOf(sep, 2)
                    if (slash1 >= 0) {
                        // Skip the share part to the next separator
                        val slash2 = path.indexOf(sep, slash1 + 1)
                        // Without a separator after the share name, the whole path counts as the
                        // prefix.
                        p0 = if (slash2 >= 0) slash2 + 1 else path.length
                    } else p0 = 1
                } else p0 = 1

            } else if (slash0 > 0 && path[slash0 - 1] == ':') p0 = slash0 + 1
            else if (slash0 == -1 && path.endsWith(':')) p0 = path.length
            else p0 = 0

            return p0
        }

    }
}
