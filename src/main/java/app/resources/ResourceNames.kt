/*
 * Formats a resource id as an @[package:]type/name reference, or as # plus hex when Resources is
 * null or the id cannot be resolved.
 */
package app.resources

import android.content.res.Resources

object ResourceNames {
    @JvmStatic
    @Throws(Resources.NotFoundException::class)
    fun describeResource(resources: Resources?, resourceId: Int): String {
        // With no Resources to look names up in, only the hex form is possible: 0x7f010001 gives
        // #7f010001.
        if (resources == null) return hexId(resourceId)
        // Package id 0x7f is the app's own package and is written without a package prefix
        val packageName = if (getPackageId(resourceId) == 127) {
            ""
        } else {
            resources.getResourcePackageName(resourceId)
        }
        val typeName = resources.getResourceTypeName(resourceId)
        val name = resources.getResourceEntryName(resourceId)
        val separator = if (getPackageId(resourceId) == 127) "" else ":"
        return buildString {
            append("@")
            append(packageName)
            append(separator)
            append(typeName)
            append("/")
            append(name)
        }
    }

    @JvmStatic
    fun describeResourceOrId(resources: Resources?, resourceId: Int): String = try {
        describeResource(resources, resourceId)
    } catch (_: Resources.NotFoundException) {
        hexId(resourceId)
    }

    private fun hexId(resourceId: Int): String = "#" + Integer.toHexString(resourceId)

    /**
     * The top byte is the package id: 0x7f010001 ushr 24 is 0x7f, which is 127, and ushr keeps ids
     * with the high bit set from going negative.
     */
    private fun getPackageId(resourceId: Int): Int = resourceId ushr 24 and 0xFF
}
