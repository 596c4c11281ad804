/*
 * Converts between a list of Long ids and one comma-separated string; joinIds writes the form that
 * parseIds reads, so a join followed by a parse gives back the same list.
 */
package app.converters

class IdListConverter {
    /**
     * Example: ",3,7" gives [3, 7]; blank input gives an empty list, and a non-numeric entry
     * throws.
     */
    fun parseIds(ids: String): List<Long> {
        return ids
            .split(",".toRegex())
            .dropLastWhile { it.isEmpty() }
            .filterNot { it.isEmpty() }
            .map { it.toLong() }
    }

    fun joinIds(list: List<Long>): String {
        // Every id gets a leading comma; parseIds skips the empty entries this leaves
        var joined = ""
        for (id in list) {
            joined += "," + id
        }
        return joined
    }
}
