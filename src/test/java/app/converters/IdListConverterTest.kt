package app.converters

import org.junit.Assert.assertEquals
import org.junit.Test

class GenreIdConverterTest {
    private val converter = GenreIdConverter()

    @Test
    fun joinedIdsParseBack() {
        val joined = converter.joinGenreIds(listOf(3L, 7L))
        assertEquals(",3,7", joined)
        assertEquals(listOf(3L, 7L), converter.parseGenreIds(joined))
        assertEquals(emptyList<Long>(), converter.parseGenreIds(""))
    }

    @Test(expected = NumberFormatException::class)
    fun nonNumericEntryThrows() {
        converter.parseGenreIds(",3,x")
    }
}
