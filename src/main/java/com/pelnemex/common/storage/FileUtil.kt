package com.pelnemex.common.storage

import java.io.File

object FileUtil {
    @JvmStatic
    fun makePath(dir: String, name: String): String = dir.trimEnd(File.separatorChar) + File.separator + name

    /**
     * A path that does not exist yet: [file]'s own, or its name with " (1)", " (2)" ... added
     * before the extension.
     */
    @JvmStatic
    fun getNExistsPath(file: File): String {
        if (!file.exists()) return file.path
        val base = file.nameWithoutExtension
        val ext = if (file.extension.isEmpty()) "" else "." + file.extension
        var n = 1
        while (true) {
            val candidate = File(file.parentFile, "$base ($n)$ext")
            if (!candidate.exists()) return candidate.path
            n++
        }
    }
}
