/*
 * Checks that IdListConverter joins ids into a comma-led string that parses back to the same list,
 * that an empty string parses to no ids, and that a non-numeric entry throws.
 */
package app.converters

import org.junit.Assert.assertEquals
import org.junit.Test

class IdListConverterTest {
    private val converter = IdListConverter()

    @Test
    fun joinedIdsParseBack() {
        val joined = converter.joinIds(listOf(3L, 7L))
        assertEquals(",3,7", joined)
        assertEquals(listOf(3L, 7L), converter.parseIds(joined))
        assertEquals(emptyList<Long>(), converter.parseIds(""))
    }

    @Test(expected = NumberFormatException::class)
    fun nonNumericEntryThrows() {
        converter.parseIds(",3,x")
    }
}
