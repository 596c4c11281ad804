package app.converters

class GenreIdConverter {
    /**
     * Example: ",3,7" gives [3, 7]; blank input gives an empty list, and a non-numeric entry
     * throws.
     */
    fun parseGenreIds(genreIds: String): List<Long> {
        return genreIds
            .split(",".toRegex())
            .dropLastWhile { it.isEmpty() }
            .filterNot { it.isEmpty() }
            .map { it.toLong() }
    }

    fun joinGenreIds(list: List<Long>): String {
        // Every id gets a leading comma; parseGenreIds skips the empty entries this leaves
        var joined = ""
        for (genreId in list) {
            joined += "," + genreId
        }
        return joined
    }
}
